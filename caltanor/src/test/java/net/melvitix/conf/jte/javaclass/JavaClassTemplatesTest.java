/*
 * Renders javaclass/JavaGen.jte for a one-class package and compiles the output with the JDK
 * compiler, next to a hand-written Base class. It then loads the compiled class from the temp
 * folder and uses reflection to check its superclass, interfaces, the generic type of a list
 * field, and setters that return the same instance.
 */
package net.melvitix.conf.jte.javaclass;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.io.Serializable;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;

import javax.tools.ToolProvider;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import gg.jte.ContentType;
import gg.jte.TemplateEngine;
import gg.jte.output.StringOutput;
import net.melvitix.conf.template.EClass;
import net.melvitix.conf.template.EPackage;
import net.melvitix.conf.template.EStructuralFeature;
import net.melvitix.conf.transform.TransformOptions;

class JavaClassTemplatesTest {
	@TempDir
	Path dir;

	@Test
	void javaClassOfAPackageCompilesAndItsSettersChain() throws Exception {
		EPackage ePackage = new EPackage();
		ePackage.name = "demo";
		EClass server = new EClass();
		server.name = "Server";
		server.geteSuperTypes().add("Base");
		// Only Base is written to disk, so compiling succeeds only if the second supertype stays
		// out of the extends clause.
		server.geteSuperTypes().add("Ignored");
		server.getEStructuralFeatures().add(feature("host", 1));
		server.getEStructuralFeatures().add(feature("ports", -1));
		ePackage.eClassifiers.add(server);
		StringOutput output = new StringOutput();
		TemplateEngine.createPrecompiled(null, ContentType.Plain, null, "net.melvitix.conf.jte")
				.render("javaclass/JavaGen.jte", Map.of("ePackage", ePackage, "options", new TransformOptions(ePackage)), output);

		// The file must be named Server.java for javac to accept the public class Server.
		Path source = Files.createDirectories(dir.resolve("demo")).resolve("Server.java");
		Files.writeString(source, output.toString());
		Path base = Files.writeString(dir.resolve("demo/Base.java"), "package demo; public class Base { }");
		// run returns 0 on success; on failure, the message shows the generated source.
		assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null, "-d", dir.toString(), source.toString(), base.toString()), output.toString());
		// -d put the class files under dir, so a loader rooted there finds demo.Server.
		try (URLClassLoader loader = new URLClassLoader(new URL[] { dir.toUri().toURL() })) {
			Class<?> type = loader.loadClass("demo.Server");
			assertEquals("demo.Base", type.getSuperclass().getName());
			assertEquals(List.of(Serializable.class), List.of(type.getInterfaces()));
			// upperBound -1 makes ports a List<Integer>.
			assertEquals("java.util.List<java.lang.Integer>", type.getField("ports").getGenericType().getTypeName());
			Object instance = type.getConstructor().newInstance();
			// assertSame shows the setter returns this, so calls can chain.
			assertSame(instance, type.getMethod("setHost", String.class).invoke(instance, "example"));
			assertEquals("example", type.getField("host").get(instance));
			assertSame(instance, type.getMethod("setPorts", List.class).invoke(instance, List.of(80, 443)));
			assertEquals(List.of(80, 443), type.getField("ports").get(instance));
		}
	}

	private static EStructuralFeature feature(String name, int upperBound) {
		EStructuralFeature feature = new EStructuralFeature();
		feature.name = name;
		// Single-valued features get String and lists get Integer, which gives a String host and a
		// List<Integer> ports.
		feature.eType = upperBound == 1 ? "String" : "Integer";
		feature.upperBound = upperBound;
		return feature;
	}
}
