/*
 * Holds five fixed int arrays, one per component name; radioAttrs and layoutAttrs share their
 * first value, and no array repeats a value.
 */
package app.raid3;

public final class StyleableAttrs {

    public static final int[] chipAttrs = {16842904, 16843087, 16843666, 16843667, 2130903170, 2130903378};

    public static final int[] dialogAttrs = {2130903163, 2130903908, 2130903916};

    public static final int[] radioAttrs = {16843161, 2130903536, 2130903537};

    public static final int[] buttonAttrs = {2130903075, 2130904079};

    public static final int[] layoutAttrs = {16843161, 2130904043, 2130904048, 2130904049};

}
