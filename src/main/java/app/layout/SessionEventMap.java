package app.layout;

/**
 * Holds no state of its own. SessionEvent keeps one shared static instance of it.
 */
class SessionEventMap implements com.google.b.k
{
}
