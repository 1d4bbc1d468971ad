package drabevan.urouting;

import drabevan.urouting.api.ContextProducerFactory;

/**
 * Builds a new ContextProducerFactory on each call; the container injects
 * this loader into the providers.
 */
public class ContextProducerFactoryLoader {

	/**
	 * Must stay overridable, because ProvidersTest subclasses it to make provide fail.
	 */
	public ContextProducerFactory produceFactory() {
		return new ContextProducerFactory();
	}
}
