/*
 * Writes a public no-argument constructor with an empty body, named after eClass.name, into the
 * jte TemplateOutput.
 */
package net.melvitix.conf.jte.javaclass;

import java.util.Map;

import net.melvitix.conf.template.EClass;

public final class JteEJavaClassConstructorGenerated {
	public static final String JTE_NAME = "javaclass/EJavaClassConstructor.jte";
	public static final int[] JTE_LINE_INFO = {0,0,1,1,1,3,3,3,4};
	public static void render(gg.jte.TemplateOutput jteOutput, gg.jte.html.HtmlInterceptor jteHtmlInterceptor, EClass eClass) {
		jteOutput.writeContent("\n    public ");
		jteOutput.writeUserContent(eClass.name);
		jteOutput.writeContent("(){ }\n");
	}
	public static void renderMap(gg.jte.TemplateOutput jteOutput, gg.jte.html.HtmlInterceptor jteHtmlInterceptor, Map<String, Object> params) {
		// The cast throws ClassCastException if the value stored under "eClass" is not an EClass.
		EClass eClass = (EClass) params.get("eClass");
		render(jteOutput, jteHtmlInterceptor, eClass);
	}
}
