/*
 * Writes Groovy constructor text for one model class into the template output. It always writes an
 * empty no-argument constructor. For the package's first classifier it also writes two
 * constructors that fill the bean from config files or from a config string.
 */
package net.melvitix.conf.jte;

public final class JteEGroovyClassConstructorGenerated {
	public static final String JTE_NAME = "EGroovyClassConstructor.jte";
	public static final int[] JTE_LINE_INFO = {0,0,1,3,3,3,6,6,6,8,8,9,9,13,13,16,16,18};
	public static void render(gg.jte.TemplateOutput jteOutput, gg.jte.html.HtmlInterceptor jteHtmlInterceptor, net.melvitix.conf.template.EClass eClass, net.melvitix.conf.template.EPackage ePackage) {
		jteOutput.writeContent("\n    ");
		jteOutput.writeUserContent(eClass.name);
		jteOutput.writeContent("(){ }\n\n");
		// Only the class that equals the first entry of ePackage.eClassifiers gets the loading
		// constructors, so reordering the classifiers changes which emitted class can read
		// configuration.
		if (eClass.equals(ePackage.eClassifiers.get(0))) {
			jteOutput.writeContent("\n    ");
			jteOutput.writeUserContent(eClass.name);
			jteOutput.writeContent("(File conf, File confOverride){\n        setBeanFromConfigFile(this, conf, confOverride)\n    }\n\n    ");
			jteOutput.writeUserContent(eClass.name);
			// The emitted Groovy default parameter lets callers pass only the string, in which
			// case setBeanFromConf receives false.
			jteOutput.writeContent("(String conf, Boolean ignoreMissingProperties = false){\n        setBeanFromConf(this, conf, ignoreMissingProperties)\n    }\n");
		}
		jteOutput.writeContent("\n\n");
	}
	public static void renderMap(gg.jte.TemplateOutput jteOutput, gg.jte.html.HtmlInterceptor jteHtmlInterceptor, java.util.Map<String, Object> params) {
		// The arguments are read by the keys eClass and ePackage and cast, so a missing key
		// reaches render as null.
		net.melvitix.conf.template.EClass eClass = (net.melvitix.conf.template.EClass)params.get("eClass");
		net.melvitix.conf.template.EPackage ePackage = (net.melvitix.conf.template.EPackage)params.get("ePackage");
		render(jteOutput, jteHtmlInterceptor, eClass, ePackage);
	}
}
