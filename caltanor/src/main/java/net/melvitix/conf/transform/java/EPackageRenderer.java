package net.melvitix.conf.transform.java;

import net.melvitix.conf.template.EStructuralFeature;

/**
 * The Java declarations of a model feature that the javaclass templates write after
 * {@code public }; a feature whose upperBound is -1 or above 1 is a list, as in the Groovy
 * templates.
 */
public final class EPackageRenderer {
	private EPackageRenderer() {
	}

	/** The field's type and name, such as {@code String host} or {@code List<Integer> ports}. */
	public static String javaType(EStructuralFeature feature) {
		return type(feature) + " " + feature.name;
	}

	/** A setter that returns the object so that calls chain. */
	public static String javaSetter(String className, EStructuralFeature feature) {
		String name = feature.name;
		// Only the first letter is upper-cased, so host gives setHost. An empty name throws
		// StringIndexOutOfBoundsException.
		return className + " set" + Character.toUpperCase(name.charAt(0)) + name.substring(1) + "(" + javaType(feature)
				+ ") { this." + name + " = " + name + "; return this; }";
	}

	private static String type(EStructuralFeature feature) {
		// Bounds 0 and 1 keep the plain type, and so does any negative bound other than -1. Bounds
		// -1 and 2 give List<eType>, for example List<Integer>.
		return feature.upperBound <= 1 && feature.upperBound != -1 ? feature.eType : "List<" + feature.eType + ">";
	}
}
