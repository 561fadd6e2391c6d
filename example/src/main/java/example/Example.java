/*
 * Builds a two-class model and renders the Groovy bean and DSL templates for each classifier, then
 * the Java template once for the package, printing each result under a "==== name" heading. It
 * then renders the five batch templates with one shared BatchFileBuilder. It joins their text,
 * adds a last line that runs the found java with -version, and writes the built launcher to
 * launcher.bat.
 */
package example;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

import caltanor.menu.BatchFileBuilder;
import gg.jte.ContentType;
import gg.jte.TemplateEngine;
import gg.jte.output.StringOutput;
import net.melvitix.conf.template.EClass;
import net.melvitix.conf.template.EClassifier;
import net.melvitix.conf.template.EPackage;
import net.melvitix.conf.template.EReference;
import net.melvitix.conf.template.EStructuralFeature;
import net.melvitix.conf.transform.TransformOptions;

/**
 * Renders every job of the templates for a small model, through the jte runtime as its users
 * reach the precompiled classes, and prints the text; the batch parts make one launcher, written
 * to launcher.bat in the current folder. Its downloads point at this machine.
 */
public final class Example {
	private static final String BATCH = "caltanor/script/windows/batch/";
	/**
	 * Ends with a slash, so file names are appended directly; JavaResolver receives ".../jre" and
	 * adds the bit type and ".zip" itself.
	 */
	private static final String BASE_URL = "http://localhost:8000/";

	public static void main(String[] args) throws IOException {
		EPackage ePackage = model();
		TemplateEngine models = TemplateEngine.createPrecompiled(null, ContentType.Plain, null, "net.melvitix.conf.jte");
		// Map.of rejects null values, so every parameter passed here must be non-null.
		for (EClassifier eClass : ePackage.eClassifiers) {
			print(models, "EGroovyClass.jte", Map.of("eClass", eClass, "ePackage", ePackage));
			print(models, "GroovyDSLClass.jte", Map.of("eClass", eClass));
		}
		print(models, "javaclass/JavaGen.jte", Map.of("ePackage", ePackage, "options", new TransformOptions(ePackage)));

		TemplateEngine launchers = TemplateEngine.createPrecompiled(null, ContentType.Plain, null, "caltanor");
		BatchFileBuilder builder = new BatchFileBuilder();
		// The blocks run in this order in the launcher; JavaResolver sets javacmd, which the final
		// line depends on, so it must stay before that line.
		String script = render(launchers, BATCH + "BatEchoResolver.jte", Map.of("builder", builder, "toDir", "conf", "prompt", "Create conf?", "echo", "conf is set up"))
				+ render(launchers, BATCH + "BatUrlFileResolver.jte", Map.of("builder", builder, "url", BASE_URL + "app.jar", "toFile", "app.jar", "prompt", "Download app.jar?", "echo", "app.jar downloaded"))
				+ render(launchers, BATCH + "BatMd5UrlFileResolver.jte", Map.of("builder", builder, "url", BASE_URL + "lib.jar", "toFile", "lib.jar", "prompt", "Download lib.jar?", "echo", "lib.jar checked"))
				+ render(launchers, BATCH + "BatMd5UrlUnzipResolver.jte", Map.of("builder", builder, "url", BASE_URL + "data.zip", "toDir", "data", "prompt", "Download data? (Y/N)"))
				+ render(launchers, BATCH + "JavaResolver.jte", Map.of("builder", builder, "baseUrl", BASE_URL + "jre", "prompt", "No Java found. Download one? (Y/N) "))
				+ "\"%javacmd%\" -version\n";
		// build adds the @echo off header, the functions and CRLF line ends; writeString uses
		// UTF-8 and replaces an existing file.
		Files.writeString(Path.of("launcher.bat"), builder.build(script));
		System.out.println("==== launcher.bat written to " + Path.of("launcher.bat").toAbsolutePath());
	}

	/**
	 * Renders into memory and returns the text, so blocks can be joined before anything is
	 * written.
	 */
	private static String render(TemplateEngine engine, String name, Map<String, Object> params) {
		StringOutput output = new StringOutput();
		engine.render(name, params, output);
		return output.toString();
	}

	private static void print(TemplateEngine engine, String name, Map<String, Object> params) {
		System.out.println("==== " + name);
		System.out.println(render(engine, name, params));
	}

	/** A package of two classes: a server with a supertype and the endpoint block it points at. */
	private static EPackage model() {
		// Server is the first classifier, so it gets the config-loading constructors. ports has
		// lowerBound 0 and upperBound -1, so it is an optional list. mode is an enum with two
		// literals. endpoint is a reference to EndpointBlock, the DSL class of Endpoint.
		EPackage ePackage = new EPackage();
		ePackage.name = "demo";
		EClass server = eClass("Server", "ServerBlock");
		server.geteSuperTypes().add("BaseConfig");
		server.getEStructuralFeatures().add(feature(new EStructuralFeature(), "host", "String", 1, 1, "'localhost'"));
		server.getEStructuralFeatures().add(feature(new EStructuralFeature(), "ports", "Integer", 0, -1, "[80, 443]"));
		EStructuralFeature mode = feature(new EStructuralFeature(), "mode", "enum", 0, 1, null);
		mode.eLiterals.add("DEV");
		mode.eLiterals.add("PROD");
		server.getEStructuralFeatures().add(mode);
		server.getEStructuralFeatures().add(feature(new EReference(), "endpoint", "EndpointBlock", 0, 1, null));
		EClass endpoint = eClass("Endpoint", "EndpointBlock");
		endpoint.getEStructuralFeatures().add(feature(new EStructuralFeature(), "path", "String", 1, 1, "'/'"));
		ePackage.eClassifiers.add(server);
		ePackage.eClassifiers.add(endpoint);
		return ePackage;
	}

	private static EClass eClass(String name, String instanceClassName) {
		EClass eClass = new EClass();
		eClass.name = name;
		eClass.instanceClassName = instanceClassName;
		return eClass;
	}

	/**
	 * Fills the instance it is given and returns it, so an EReference keeps its subclass.
	 */
	private static EStructuralFeature feature(EStructuralFeature feature, String name, String eType, int lowerBound, int upperBound, Object defaultValue) {
		feature.name = name;
		feature.eType = eType;
		feature.lowerBound = lowerBound;
		feature.upperBound = upperBound;
		feature.defaultValue = defaultValue;
		return feature;
	}
}
