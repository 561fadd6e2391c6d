/*
 * Writes every classifier of an EPackage as a Java class, one after another into the same output,
 * by passing each one to JteEJavaClassGenerated with the shared options. renderMap first reads
 * "ePackage" and "options" from a parameter map.
 */
package net.melvitix.conf.jte.javaclass;

import java.util.Map;

import net.melvitix.conf.template.EClass;
import net.melvitix.conf.template.EClassifier;
import net.melvitix.conf.template.EPackage;
import net.melvitix.conf.transform.TransformOptions;

public final class JteJavaGenGenerated {
	public static final String JTE_NAME = "javaclass/JavaGen.jte";
	public static final int[] JTE_LINE_INFO = {0,0,1,3,3,3,5,5,7,7,8,8};
	public static void render(gg.jte.TemplateOutput jteOutput, gg.jte.html.HtmlInterceptor jteHtmlInterceptor, EPackage ePackage, TransformOptions options) {
		
        for ( EClassifier configClass : ePackage.eClassifiers ) {
		jteOutput.writeContent("\n \n    ");
		// Each classifier is cast to EClass, so a classifier in eClassifiers that is not an EClass
		// throws ClassCastException here.
		JteEJavaClassGenerated.render(jteOutput, jteHtmlInterceptor, (EClass)configClass, options);
		jteOutput.writeContent("\n");
         }
	}
	public static void renderMap(gg.jte.TemplateOutput jteOutput, gg.jte.html.HtmlInterceptor jteHtmlInterceptor, Map<String, Object> params) {
		EPackage ePackage = (EPackage) params.get("ePackage");
		TransformOptions options = (TransformOptions) params.get("options");
		render(jteOutput, jteHtmlInterceptor, ePackage, options);
	}
}
