package drabevan.urouting;

/**
 * Builds a new SerializerAndUnserializerProvider on each call; the container injects
 * this loader into the providers.
 */
public class SerializerAndUnserializerProviderLoader {

	/**
	 * A new object each call keeps two provide results distinct.
	 */
	public SerializerAndUnserializerProvider produceSerializerAndUnserializerProvider() {
		return new SerializerAndUnserializerProvider();
	}
}
