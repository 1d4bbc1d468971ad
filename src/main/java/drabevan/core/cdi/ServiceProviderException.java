package drabevan.core.cdi;

/**
 * The only checked failure of {@link ProducerFactory#provide(ProviderContext)}; it carries the
 * original failure as its cause.
 */
public class ServiceProviderException extends Exception {

	private static final long serialVersionUID = 1L;

	/**
	 * Takes any Throwable, so an Error from a loader can be wrapped as well.
	 */
	public ServiceProviderException( final Throwable cause ) {
		super( cause );
	}
}
