/*
 * Uses the same hand-written serialization of an HttpCookie as the SICookie2 in the network
 * package, but has no constructor that takes a cookie. mHttpCookie is therefore set only by
 * readObject, and a newly created instance returns null from getHttpCookie. The two classes have
 * different fully qualified names, so a stream written by one cannot be read as the other, even
 * though their serialVersionUID values match.
 */
package me.privezo.utils.cookie;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.net.HttpCookie;

public class SICookie2 implements Serializable {

    private static final long serialVersionUID = 2532101328282342578L;

    private HttpCookie mHttpCookie;

    /**
     * Must read fields in exactly the order and types that writeObject wrote them.
     */
    private void readObject(ObjectInputStream ois) throws IOException, ClassNotFoundException {
        String name = (String) ois.readObject();
        String value = (String) ois.readObject();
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
     * Needs mHttpCookie to be set, and in this class that happens only in readObject.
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
