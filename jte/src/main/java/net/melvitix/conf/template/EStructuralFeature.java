package net.melvitix.conf.template;

import java.util.ArrayList;
import java.util.List;

/**
 * A property of a model class. {@code eType} is a type name, or {@code enum} for an enum whose
 * literals are {@code eLiterals}; {@code upperBound} -1 or above 1 makes it a list, and
 * {@code lowerBound} below 1 makes it optional. {@code defaultValue} is written with toString().
 */
public class EStructuralFeature {
	public String name;
	public String eType;
	public int lowerBound;
	/**
	 * Defaults to 1, a single value. Zero also gives a single value.
	 */
	public int upperBound = 1;
	public Object defaultValue;
	public final List<String> eLiterals = new ArrayList<>();

	/** The enum's body written after {@code enum <name>}, such as {@code { RED, GREEN }}. */
	public String asEnum() {
		// Literals keep insertion order. With none the body is {  }.
		return "{ " + String.join(", ", eLiterals) + " }";
	}
}
