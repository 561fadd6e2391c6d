package net.melvitix.conf.template;

/**
 * A type that a model package holds; the templates render each one that is an {@link EClass}.
 */
public abstract class EClassifier {
}
