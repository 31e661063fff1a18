/*
 * Sink that receives text one page at a time through write.
 */
package app.io;

public interface Writer {
    void write(String page);
}
