package drabevan.urouting;

/**
 * Builds a new RoutingMethodExceptionHandler on each call; the container injects
 * this loader into the providers.
 */
public class RoutingMethodExceptionHandlerLoader {

	/**
	 * Must stay overridable, because ProvidersTest subclasses it to make provide fail.
	 */
	public RoutingMethodExceptionHandler produceExceptionHandler() {
		return new RoutingMethodExceptionHandler();
	}
}
