package net.melvitix.conf.transform;

import net.melvitix.conf.template.EPackage;

/**
 * The options of one transformation: the package being transformed, whose name heads every
 * generated file.
 */
public class TransformOptions {
	private final EPackage ePackage;

	/**
	 * Stores the package as given. A null is accepted and kept.
	 */
	public TransformOptions(EPackage ePackage) {
		this.ePackage = ePackage;
	}

	public EPackage getePackage() {
		return ePackage;
	}
}
