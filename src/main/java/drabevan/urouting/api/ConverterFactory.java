package drabevan.urouting.api;

/**
 * The ConverterFactory that the providers hand to the container.
 */
public class ConverterFactory {
}
