package drabevan.urouting;

/**
 * The RoutingMethodExceptionHandler that the providers hand to the container.
 */
public class RoutingMethodExceptionHandler {
}
