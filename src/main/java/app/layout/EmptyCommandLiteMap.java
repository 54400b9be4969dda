package app.layout;

/**
 * Holds no state of its own. MediaType keeps one shared static instance of it.
 */
class EmptyCommandLiteMap implements com.google.b.k
{
}
