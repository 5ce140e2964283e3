/*
 * Prints a number formatted by a pattern, then shows that MKey.getInstance returns one shared
 * instance for the same names in either order.
 */
import nc.pub.pivot.model.MKey;
import nc.util.iufo.pub.UFOString;

public class Example {
	public static void main(String[] args) {
		System.out.println("formatNum(12.5, \"##.#\") = " + new UFOString().formatNum(12.5, "##.#"));
		MKey key = MKey.getInstance(new String[] { "year", "unit" });
		System.out.println("same key in any order: " + (key == MKey.getInstance(new String[] { "unit", "year" })));
	}
}
