package drabevan.core.cdi;

/**
 * What the container hands to {@link ProducerFactory#provide(ProviderContext)}.
 */
public class ProviderContext {
}
