/*
 * Emits the Java source of one class. It writes a package line from the options' EPackage name,
 * fixed imports, and a class header that implements Serializable. Then come one public field line
 * per structural feature, the empty constructor from JteEJavaClassConstructorGenerated, and one
 * public setter line per feature. EPackageRenderer.javaType and javaSetter supply the field and
 * setter text, and this code only appends each trailing semicolon. Everything is appended in
 * sequence to one output, so the order of the calls fixes the layout of the resulting class.
 */
package net.melvitix.conf.jte.javaclass;

import java.util.Map;

import net.melvitix.conf.template.EClass;
import net.melvitix.conf.template.EStructuralFeature;
import net.melvitix.conf.transform.TransformOptions;
import net.melvitix.conf.transform.java.EPackageRenderer;

public final class JteEJavaClassGenerated {
	public static final String JTE_NAME = "javaclass/EJavaClass.jte";
	public static final int[] JTE_LINE_INFO = {0,0,1,2,3,4,7,7,7,9,9,9,16,16,16,16,16,16,16,16,18,18,19,19,20,20,22,22,24,24,25,25,26,26,29};
	public static void render(gg.jte.TemplateOutput jteOutput, gg.jte.html.HtmlInterceptor jteHtmlInterceptor, EClass eClass, TransformOptions options) {
		jteOutput.writeContent("package ");
		jteOutput.writeUserContent(options.getePackage().name);
		jteOutput.writeContent(";\n\n\nimport java.io.File;\nimport java.io.Serializable;\nimport java.util.List;\n\npublic class ");
		jteOutput.writeUserContent(eClass.name);
		jteOutput.writeContent(" ");
		// Only the first supertype becomes the extends clause, since a Java class can extend just
		// one, and any others are dropped. With an empty list, no extends clause is written.
		if ( eClass.geteSuperTypes().size() > 0 ) {
			jteOutput.writeContent(" extends ");
			jteOutput.writeUserContent((String) eClass.geteSuperTypes().get(0));
			jteOutput.writeContent(" ");
		}
		jteOutput.writeContent(" implements Serializable {\n\n");

        for ( EStructuralFeature prop : eClass.getEStructuralFeatures() ) {
		jteOutput.writeContent("\n    public ");
		jteOutput.writeUserContent(EPackageRenderer.javaType(prop));
		jteOutput.writeContent(";\n");

        }
		jteOutput.writeContent("\n\n");
		JteEJavaClassConstructorGenerated.render(jteOutput, jteHtmlInterceptor, eClass);
		jteOutput.writeContent("\n\n");
 for ( EStructuralFeature prop : eClass.getEStructuralFeatures() ) {
		jteOutput.writeContent("\n    public ");
		jteOutput.writeUserContent(EPackageRenderer.javaSetter(eClass.name, prop));
		jteOutput.writeContent(";\n");


 } 
		jteOutput.writeContent("\n\n\n}");
	}
	public static void renderMap(gg.jte.TemplateOutput jteOutput, gg.jte.html.HtmlInterceptor jteHtmlInterceptor, Map<String, Object> params) {
		EClass eClass = (EClass) params.get("eClass");
		TransformOptions options = (TransformOptions) params.get("options");
		render(jteOutput, jteHtmlInterceptor, eClass, options);
	}
}
