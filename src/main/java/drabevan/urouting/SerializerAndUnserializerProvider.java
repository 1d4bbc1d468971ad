package drabevan.urouting;

/**
 * The SerializerAndUnserializerProvider that the providers hand to the container.
 */
public class SerializerAndUnserializerProvider {
}
