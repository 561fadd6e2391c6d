/*
 * Renders EGroovyClass.jte as the bean class and GroovyDSLClass.jte as the DSL class. The model
 * has a Server with a string, an optional integer list, an enum and a reference, plus a bare
 * Endpoint. Each check matches exact fragments, spaces included. JUnit makes a new instance for
 * each test, so features a test adds to endpoint do not reach other tests.
 */
package net.melvitix.conf.jte;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;

import org.junit.jupiter.api.Test;

import gg.jte.ContentType;
import gg.jte.TemplateEngine;
import gg.jte.output.StringOutput;
import net.melvitix.conf.template.EClass;
import net.melvitix.conf.template.EPackage;
import net.melvitix.conf.template.EReference;
import net.melvitix.conf.template.EStructuralFeature;

class GroovyTemplatesTest {
	private static final TemplateEngine ENGINE = TemplateEngine.createPrecompiled(null, ContentType.Plain, null, "net.melvitix.conf.jte");

	private final EPackage ePackage = new EPackage();
	private final EClass server = eClass("Server", "ServerBlock");
	private final EClass endpoint = eClass("Endpoint", "EndpointBlock");

	/**
	 * Server is added first, so it is the classifier that gets the config constructors; the second
	 * supertype should not appear in the output.
	 */
	GroovyTemplatesTest() {
		server.geteSuperTypes().add("BaseConfig");
		server.geteSuperTypes().add("Ignored");
		feature(server, new EStructuralFeature(), "host", "String", 1, 1, "'localhost'");
		feature(server, new EStructuralFeature(), "ports", "Integer", 0, -1, "[80, 443]");
		EStructuralFeature mode = feature(server, new EStructuralFeature(), "mode", "Enum", 1, 1, null);
		mode.eLiterals.add("DEV");
		mode.eLiterals.add("PROD");
		feature(server, new EReference(), "endpoint", "EndpointBlock", 1, 1, null);
		ePackage.eClassifiers.add(server);
		ePackage.eClassifiers.add(endpoint);
	}

	@Test
	void beanClass() {
		String bean = bean(server);
		// The double space before "extends" is part of the expected text, and only the first
		// supertype is used.
		assertTrue(bean.startsWith("\n@ToStringIncludeNames\nclass Server  extends BaseConfig {\n\n    Server(){ }\n"), bean);
		assertTrue(bean.contains("    Server(File conf, File confOverride){\n        setBeanFromConfigFile(this, conf, confOverride)\n    }"), bean);
		assertTrue(bean.contains("    Server(String conf, Boolean ignoreMissingProperties = false){\n        setBeanFromConf(this, conf, ignoreMissingProperties)\n    }"), bean);
		assertTrue(bean.contains("\n    String host  = 'localhost' \n"), bean);
		// ports, with lowerBound 0, gives the only @Optional in the bean; its default is followed
		// by "as List<Integer>".
		assertTrue(bean.contains("@Optional\n    \n    \n    List<Integer> ports  = [80, 443] as List<Integer>\n"), bean);
		assertTrue(bean.contains("\n    enum mode { DEV, PROD }\n"), bean);
		assertTrue(bean.contains("\n    EndpointBlock endpoint \n"), bean);
		// host, mode and endpoint all have lowerBound 1, so exactly one @Optional is expected.
		assertEquals(1, count(bean, "@Optional"), bean);
		assertTrue(bean.endsWith("\n}"), bean);
	}

	@Test
	void dslClass() {
		String dsl = dsl(server);
		assertTrue(dsl.startsWith("\n@ToPrettyString\nclass ServerBlock extends Block {\n"), dsl);
		assertTrue(dsl.contains("\n    String host  = 'localhost' \n"), dsl);
		// The DSL list starts empty, whatever its default, and gets a method that builds an
		// element from a closure and adds it.
		assertTrue(dsl.contains("    List<Integer> ports = [] as List<Integer>\n"
				+ "    Integer ports( @DelegatesTo( value = Integer.class, strategy = Closure.DELEGATE_FIRST ) Closure<?> configurer ) {\n"
				+ "        ports.add( new Integer( configurer: configurer ) )\n    }\n"), dsl);
		assertTrue(dsl.contains("\n    enum mode { DEV, PROD }\n"), dsl);
		// The reference gets a method that builds a new EndpointBlock from the closure, assigns it
		// to the field and returns it.
		assertTrue(dsl.contains("    EndpointBlock endpoint \n"
				+ "        EndpointBlock endpoint( @DelegatesTo( value = EndpointBlock.class, strategy = Closure.DELEGATE_FIRST ) Closure<?> configurer ) {\n"
				+ "        endpoint = new EndpointBlock( configurer: configurer )\n        endpoint\n    }\n"), dsl);
		assertEquals(1, count(dsl, "@Optional"), dsl);
		assertTrue(dsl.endsWith("\n}"), dsl);
	}

	@Test
	void configConstructorsOnlyForTheFirstClassifier() {
		String bean = bean(endpoint);
		assertTrue(bean.startsWith("\n@ToStringIncludeNames\nclass Endpoint {\n\n    Endpoint(){ }\n"), bean);
		// Endpoint is not the first classifier, so the text must not contain "conf" anywhere.
		assertFalse(bean.contains("conf"), bean);
	}

	@Test
	void optionalIsLowerBoundZeroInTheBeanAndBelowOneInTheDsl() {
		// With lowerBound -1, the bean writes no @Optional but the DSL writes one; the bean tests
		// for 0, the DSL for below 1.
		feature(endpoint, new EStructuralFeature(), "path", "String", -1, 1, null);
		assertEquals(0, count(bean(endpoint), "@Optional"));
		assertEquals(1, count(dsl(endpoint), "@Optional"));
	}

	@Test
	void upperBoundAboveOneIsAListAndAListWithoutDefaultHasNone() {
		// upperBound 2 also makes a list; with no default, the bean line has no initializer and
		// the DSL adder returns a String.
		feature(endpoint, new EStructuralFeature(), "paths", "String", 1, 2, null);
		assertTrue(bean(endpoint).contains("\n    List<String> paths \n"));
		assertTrue(dsl(endpoint).contains("\n    List<String> paths = [] as List<String>\n    String paths("));
	}

	private String bean(EClass eClass) {
		return render("EGroovyClass.jte", Map.of("eClass", eClass, "ePackage", ePackage));
	}

	private static String dsl(EClass eClass) {
		return render("GroovyDSLClass.jte", Map.of("eClass", eClass));
	}

	private static String render(String name, Map<String, Object> params) {
		StringOutput output = new StringOutput();
		ENGINE.render(name, params, output);
		return output.toString();
	}

	private static int count(String text, String part) {
		// split takes a regex, and "@Optional" has no special characters; the -1 limit keeps an
		// occurrence at the very end counted.
		return text.split(part, -1).length - 1;
	}

	private static EClass eClass(String name, String instanceClassName) {
		EClass eClass = new EClass();
		eClass.name = name;
		eClass.instanceClassName = instanceClassName;
		return eClass;
	}

	/**
	 * Also adds the feature to its owner, so each call grows that class's property list.
	 */
	private static EStructuralFeature feature(EClass owner, EStructuralFeature feature, String name, String eType, int lowerBound, int upperBound, Object defaultValue) {
		feature.name = name;
		feature.eType = eType;
		feature.lowerBound = lowerBound;
		feature.upperBound = upperBound;
		feature.defaultValue = defaultValue;
		owner.getEStructuralFeatures().add(feature);
		return feature;
	}
}
