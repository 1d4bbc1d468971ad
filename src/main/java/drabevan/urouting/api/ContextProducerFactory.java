package drabevan.urouting.api;

/**
 * The ContextProducerFactory that the providers hand to the container.
 */
public class ContextProducerFactory {
}
