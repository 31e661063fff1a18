/*
 * Wraps java.net.HttpCookie, which is not Serializable, so that it can pass through Java
 * serialization. writeObject writes each cookie field by hand: name, value, comment, comment URL,
 * discard, domain, max age, path, port list, secure and version. readObject reads them back in
 * exactly that order to rebuild the cookie.
 */
package me.dravomex.network.cookie;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.net.HttpCookie;

public class SICookie2 implements Serializable {

    /**
     * Deserialization checks this value, so it has to stay the same for existing streams to load.
     */
    private static final long serialVersionUID = 2532101328282342578L;

    /**
     * Neither hook calls defaultWriteObject or defaultReadObject, so this field moves only through
     * the hand-written fields.
     */
    private HttpCookie mHttpCookie;

    public SICookie2(HttpCookie httpCookie) {
        this.mHttpCookie = httpCookie;
    }

    /**
     * Reads must match writeObject in order and in type. Swapping two lines would give values to
     * the wrong setters or break the stream.
     */
    private void readObject(ObjectInputStream ois) throws IOException, ClassNotFoundException {
        String name = (String) ois.readObject();
        String value = (String) ois.readObject();
        // Name and value go through the constructor, which throws IllegalArgumentException for an
        // invalid name, so a stream with a bad name fails here.
        mHttpCookie = new HttpCookie(name, value);
        mHttpCookie.setComment((String) ois.readObject());
        mHttpCookie.setCommentURL((String) ois.readObject());
        mHttpCookie.setDiscard(ois.readBoolean());
        mHttpCookie.setDomain((String) ois.readObject());
        mHttpCookie.setMaxAge(ois.readLong());
        mHttpCookie.setPath((String) ois.readObject());
        mHttpCookie.setPortlist((String) ois.readObject());
        mHttpCookie.setSecure(ois.readBoolean());
        mHttpCookie.setVersion(ois.readInt());
    }

    /**
     * Expects the cookie passed to the constructor to be non-null, because every getter below is
     * called on it.
     */
    private void writeObject(ObjectOutputStream oos) throws IOException {
        oos.writeObject(mHttpCookie.getName());
        oos.writeObject(mHttpCookie.getValue());
        oos.writeObject(mHttpCookie.getComment());
        oos.writeObject(mHttpCookie.getCommentURL());
        oos.writeBoolean(mHttpCookie.getDiscard());
        oos.writeObject(mHttpCookie.getDomain());
        oos.writeLong(mHttpCookie.getMaxAge());
        oos.writeObject(mHttpCookie.getPath());
        oos.writeObject(mHttpCookie.getPortlist());
        oos.writeBoolean(mHttpCookie.getSecure());
        oos.writeInt(mHttpCookie.getVersion());
    }

    public HttpCookie getHttpCookie() {
        return mHttpCookie;
    }


}
