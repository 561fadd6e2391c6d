package net.melvitix.conf.template;

/**
 * A property whose type is another DSL block, configured through a closure.
 */
public class EReference extends EStructuralFeature {
}
