package net.melvitix.conf.template;

import java.util.ArrayList;
import java.util.List;

/**
 * A model class: {@code name} names the generated bean class and {@code instanceClassName} the
 * DSL class; the first supertype, a class name, becomes the extends clause.
 */
public class EClass extends EClassifier {
	public String name;
	public String instanceClassName;
	/**
	 * Both lists start empty and are never replaced. Callers add to the list that the getter
	 * returns.
	 */
	private final List<Object> eSuperTypes = new ArrayList<>();
	private final List<EStructuralFeature> eStructuralFeatures = new ArrayList<>();

	public List<Object> geteSuperTypes() {
		return eSuperTypes;
	}

	public List<EStructuralFeature> getEStructuralFeatures() {
		return eStructuralFeatures;
	}
}
