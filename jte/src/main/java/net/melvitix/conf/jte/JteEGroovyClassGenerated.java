/*
 * Emits the source of a Groovy class for one model class: a @ToStringIncludeNames header, an
 * extends clause when supertypes exist, the constructors written by the constructor template into
 * the same output, then one field declaration per structural feature. Each feature becomes an enum
 * field, a single-valued field or a List field, depending on its type and bounds. The branches are
 * tested in that order.
 */
package net.melvitix.conf.jte;

public final class JteEGroovyClassGenerated {
	public static final String JTE_NAME = "EGroovyClass.jte";
	public static final int[] JTE_LINE_INFO = {0,0,1,2,2,2,6,6,6,6,6,6,6,6,6,7,7,8,8,9,9,11,11,12,12,13,13,13,13,13,13,14,14,15,15,15,15,15,15,15,15,15,15,15,15,16,16,17,17,17,17,17,17,17,17,17,17,18,18,19,19,20};
	public static void render(gg.jte.TemplateOutput jteOutput, gg.jte.html.HtmlInterceptor jteHtmlInterceptor, net.melvitix.conf.template.EClass eClass, net.melvitix.conf.template.EPackage ePackage) {
		jteOutput.writeContent("\n@ToStringIncludeNames\nclass ");
		jteOutput.writeUserContent(eClass.name);
		jteOutput.writeContent(" ");
		// Only the first supertype is written, and any further entries are ignored.
		if (eClass.geteSuperTypes().size() > 0) {
			jteOutput.writeContent(" extends ");
			jteOutput.writeUserContent((String) eClass.geteSuperTypes().get(0));
			jteOutput.writeContent(" ");
		}
		jteOutput.writeContent("{\n");
		// Constructors go inside the class body, after the opening brace and before the fields,
		// and use the same eClass and ePackage.
		net.melvitix.conf.jte.JteEGroovyClassConstructorGenerated.render(jteOutput, jteHtmlInterceptor, eClass, ePackage);
		jteOutput.writeContent("\n");
		for (net.melvitix.conf.template.EStructuralFeature prop : eClass.getEStructuralFeatures()) {
			jteOutput.writeContent("\n    ");
			// Only a lower bound of exactly 0 adds @Optional.
			if (prop.lowerBound == 0) {
				jteOutput.writeContent("  \n    @Optional\n    ");
			}
			jteOutput.writeContent("\n    ");
			// The check ignores case, so Enum or ENUM also takes this branch and is written as
			// lowercase enum, followed by the name and the text from asEnum().
			if (prop.eType.toLowerCase().equals("enum")) {
				jteOutput.writeContent("\n    ");
				jteOutput.writeUserContent(prop.eType.toLowerCase());
				jteOutput.writeContent(" ");
				jteOutput.writeUserContent(prop.name);
				jteOutput.writeContent(" ");
				jteOutput.writeUserContent(prop.asEnum());
				jteOutput.writeContent("\n    ");
			} else if (prop.upperBound <= 1 && prop.upperBound != -1) {
				jteOutput.writeContent("\n    ");
				jteOutput.writeUserContent(prop.eType);
				jteOutput.writeContent(" ");
				jteOutput.writeUserContent(prop.name);
				jteOutput.writeContent(" ");
				if (prop.defaultValue != null) {
					jteOutput.writeContent(" = ");
					// The toString() text of the default is inserted verbatim as the initialiser.
					jteOutput.writeUserContent(prop.defaultValue.toString());
					jteOutput.writeContent(" ");
				}
				jteOutput.writeContent("\n    ");
			} else {
				jteOutput.writeContent("\n    List<");
				jteOutput.writeUserContent(prop.eType);
				jteOutput.writeContent("> ");
				jteOutput.writeUserContent(prop.name);
				jteOutput.writeContent(" ");
				// A list default is coerced to the element type: a default whose toString() is [1,
				// 2] with eType Integer writes = [1, 2] as List<Integer>.
				if (prop.defaultValue != null) {
					jteOutput.writeContent(" = ");
					jteOutput.writeUserContent(prop.defaultValue.toString());
					jteOutput.writeContent(" as List<");
					jteOutput.writeUserContent(prop.eType);
					jteOutput.writeContent(">");
				}
				jteOutput.writeContent("\n    ");
			}
			jteOutput.writeContent("\n");
		}
		jteOutput.writeContent("\n}");
	}
	public static void renderMap(gg.jte.TemplateOutput jteOutput, gg.jte.html.HtmlInterceptor jteHtmlInterceptor, java.util.Map<String, Object> params) {
		// Only the keys eClass and ePackage are read, and each is cast before render is called.
		net.melvitix.conf.template.EClass eClass = (net.melvitix.conf.template.EClass)params.get("eClass");
		net.melvitix.conf.template.EPackage ePackage = (net.melvitix.conf.template.EPackage)params.get("ePackage");
		render(jteOutput, jteHtmlInterceptor, eClass, ePackage);
	}
}
