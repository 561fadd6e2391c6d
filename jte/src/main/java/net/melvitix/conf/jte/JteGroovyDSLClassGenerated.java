/*
 * Emits a Groovy DSL class for one model class, named by instanceClassName and extending Block,
 * with one member per structural feature. Enum features become an enum field. References become a
 * field plus a closure-taking method that builds, stores and returns a new instance. Single-valued
 * features become plain fields. Many-valued features become an empty list plus a method that
 * appends a newly built instance.
 */
package net.melvitix.conf.jte;

public final class JteGroovyDSLClassGenerated {
	public static final String JTE_NAME = "GroovyDSLClass.jte";
	public static final int[] JTE_LINE_INFO = {0,0,1,1,1,4,4,4,5,5,6,6,8,8,9,9,10,10,10,10,10,10,12,12,14,14,14,14,14,14,14,14,14,14,15,15,15,15,15,15,16,16,16,16,17,17,20,20,22,22,22,22,22,22,23,23,23,23,23,23,24,24,24,24,27,27,29,29,29,29,29,29,29,29,29,29,31,31,32,32,33};
	public static void render(gg.jte.TemplateOutput jteOutput, gg.jte.html.HtmlInterceptor jteHtmlInterceptor, net.melvitix.conf.template.EClass eClass) {
		jteOutput.writeContent("\n@ToPrettyString\nclass ");
		// The class name comes from instanceClassName, not from name as in the EGroovyClass
		// template.
		jteOutput.writeUserContent(eClass.instanceClassName);
		jteOutput.writeContent(" extends Block {\n");
		for (net.melvitix.conf.template.EStructuralFeature prop : eClass.getEStructuralFeatures()) {
			jteOutput.writeContent("\n    ");
			// Any lower bound below 1, including negatives, adds @Optional.
			if (prop.lowerBound < 1) {
				jteOutput.writeContent("\n    @Optional\n    ");
			}
			jteOutput.writeContent("\n    ");
			// The enum check ignores case and runs first, so an enum-typed reference is written as
			// an enum field.
			if (prop.eType.toLowerCase().equals("enum")) {
				jteOutput.writeContent("\n    ");
				jteOutput.writeUserContent(prop.eType.toLowerCase());
				jteOutput.writeContent(" ");
				jteOutput.writeUserContent(prop.name);
				jteOutput.writeContent(" ");
				jteOutput.writeUserContent(prop.asEnum());
				jteOutput.writeContent("\n\n    ");
			} else if (prop instanceof net.melvitix.conf.template.EReference) {
				jteOutput.writeContent("\n\n    ");
				jteOutput.writeUserContent(prop.eType);
				jteOutput.writeContent(" ");
				jteOutput.writeUserContent(prop.name);
				jteOutput.writeContent(" ");
				if (prop.defaultValue != null) {
					jteOutput.writeContent(" = ");
					jteOutput.writeUserContent(prop.defaultValue.toString());
					jteOutput.writeContent(" ");
				}
				jteOutput.writeContent("\n        ");
				jteOutput.writeUserContent(prop.eType);
				jteOutput.writeContent(" ");
				jteOutput.writeUserContent(prop.name);
				// DELEGATE_FIRST makes names inside the closure resolve against the new instance
				// first. For a prop server of type Server, calling server { ... } assigns server =
				// new Server(configurer: configurer) and returns server as the method's last
				// expression.
				jteOutput.writeContent("( @DelegatesTo( value = ");
				jteOutput.writeUserContent(prop.eType);
				jteOutput.writeContent(".class, strategy = Closure.DELEGATE_FIRST ) Closure<?> configurer ) {\n        ");
				jteOutput.writeUserContent(prop.name);
				jteOutput.writeContent(" = new ");
				jteOutput.writeUserContent(prop.eType);
				jteOutput.writeContent("( configurer: configurer )\n        ");
				jteOutput.writeUserContent(prop.name);
				jteOutput.writeContent("\n    }\n\n    ");
			} else if (prop.upperBound <= 1 && prop.upperBound != -1) {
				jteOutput.writeContent("\n\n    ");
				jteOutput.writeUserContent(prop.eType);
				jteOutput.writeContent(" ");
				jteOutput.writeUserContent(prop.name);
				jteOutput.writeContent(" ");
				if (prop.defaultValue != null) {
					jteOutput.writeContent(" = ");
					jteOutput.writeUserContent(prop.defaultValue.toString());
					jteOutput.writeContent(" ");
				}
				jteOutput.writeContent("\n\n    ");
			} else {
				jteOutput.writeContent("\n\n    List<");
				jteOutput.writeUserContent(prop.eType);
				jteOutput.writeContent("> ");
				jteOutput.writeUserContent(prop.name);
				// A many-valued feature always starts as an empty list, and its defaultValue is
				// not written in this branch.
				jteOutput.writeContent(" = [] as List<");
				jteOutput.writeUserContent(prop.eType);
				jteOutput.writeContent(">\n    ");
				jteOutput.writeUserContent(prop.eType);
				jteOutput.writeContent(" ");
				jteOutput.writeUserContent(prop.name);
				jteOutput.writeContent("( @DelegatesTo( value = ");
				jteOutput.writeUserContent(prop.eType);
				jteOutput.writeContent(".class, strategy = Closure.DELEGATE_FIRST ) Closure<?> configurer ) {\n        ");
				jteOutput.writeUserContent(prop.name);
				// Each call of the emitted method appends one newly built instance, so calling it
				// twice with eType Item leaves two Items in the list.
				jteOutput.writeContent(".add( new ");
				jteOutput.writeUserContent(prop.eType);
				jteOutput.writeContent("( configurer: configurer ) )\n    }\n\n    ");
			}
			jteOutput.writeContent("\n");
		}
		jteOutput.writeContent("\n}");
	}
	public static void renderMap(gg.jte.TemplateOutput jteOutput, gg.jte.html.HtmlInterceptor jteHtmlInterceptor, java.util.Map<String, Object> params) {
		// Only the eClass key is read, because this template takes no package.
		net.melvitix.conf.template.EClass eClass = (net.melvitix.conf.template.EClass)params.get("eClass");
		render(jteOutput, jteHtmlInterceptor, eClass);
	}
}
