/*
 * Produces a Writer for a path, so callers need not know how output is opened.
 */
package app.io;

public interface WriterFactory {
    Writer open(String path);
}
