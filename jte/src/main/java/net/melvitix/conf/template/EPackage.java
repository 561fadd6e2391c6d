package net.melvitix.conf.template;

import java.util.ArrayList;
import java.util.List;

/**
 * A model package: its name and its classifiers, the first of which gets the config-loading
 * constructors.
 */
public class EPackage {
	public String name;
	/**
	 * The list is final but mutable, and callers add classifiers to it directly.
	 */
	public final List<EClassifier> eClassifiers = new ArrayList<>();
}
