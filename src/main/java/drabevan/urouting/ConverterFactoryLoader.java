package drabevan.urouting;

import drabevan.urouting.api.ConverterFactory;

/**
 * Builds a new ConverterFactory on each call; the container injects
 * this loader into the providers.
 */
public class ConverterFactoryLoader {

	/**
	 * A new object each call keeps two provide results distinct.
	 */
	public ConverterFactory produceFactory() {
		return new ConverterFactory();
	}
}
