package drabevan.core.cdi;

/**
 * Supplies instances of T to the container, which looks its implementations up by this type.
 */
public interface ProducerFactory<T> {

	/**
	 * ProvidersTest expects even an Error from a loader to come back as the cause here.
	 */
	T provide( final ProviderContext context ) throws ServiceProviderException;
}
