/*
 * Renders each batch template from the precompiled jte classes under the "caltanor" package,
 * passes the output through BatchFileBuilder.build, and checks that the expected lines appear, in
 * order and with no gaps, in the finished launcher. launcher does the render-and-build step, lines
 * splits the result at CRLF, and assertBlock looks for the expected lines as a sublist. Each
 * template gets the same builder under the "builder" parameter. The last two tests call the
 * builder directly.
 */
package caltanor.menu;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import gg.jte.ContentType;
import gg.jte.TemplateEngine;
import gg.jte.output.StringOutput;

class BatchLauncherTest {
	/**
	 * Plain content means nothing is HTML-escaped, so the quotes and ampersands in batch lines
	 * come out as written; no class directory or class loader is given.
	 */
	private static final TemplateEngine ENGINE = TemplateEngine.createPrecompiled(null, ContentType.Plain, null, "caltanor");
	private static final String BATCH = "caltanor/script/windows/batch/";

	private final BatchFileBuilder builder = new BatchFileBuilder();

	@Test
	void echoResolver() {
		// The expected block asks with the fixed text "Download? (Y/N)", not the prompt parameter.
		// The jump label is echoResolved followed directly by toDir, so "conf" gives
		// echoResolvedconf. IF ERRORLEVEL 1 is the yes branch, because prompt_confirm exits with 1
		// on "y".
		assertBlock(launcher("BatEchoResolver.jte", Map.of("builder", builder, "toDir", "conf", "prompt", "Create?", "echo", "conf ready")),
				"if not exist \"conf\" (", "  echo \"conf does not exist, resolving...\"", ") else (", "  echo \"HAS DIR\"", "  goto echoResolvedconf", ")",
				"call :prompt_confirm \"Download? (Y/N)\"", "IF ERRORLEVEL 1 (", "echo. && echo \"conf ready\"", ") else (",
				"echo. && echo \"NO download for you\"", ")", ":echoResolvedconf");
	}

	@Test
	void urlFileResolver() {
		// IF NOT ERRORLEVEL 1 is true only when url_file exits with 0, so the echo parameter is
		// printed after a good download and "Error url_file" after a failed one.
		assertBlock(launcher("BatUrlFileResolver.jte", Map.of("builder", builder, "url", "http://localhost/a.jar", "toFile", "a.jar", "prompt", "Get?", "echo", "a.jar ready")),
				"  goto echoResolveda.jar", ")", "call :prompt_confirm \"Download? (Y/N)\"", "IF ERRORLEVEL 1 (",
				"    call :url_file \"http://localhost/a.jar\" \"a.jar\"", "    IF NOT ERRORLEVEL 1 (", "    echo. && echo \"a.jar ready\"", "    ) else (",
				"    echo. && echo \"Error url_file\"", "    )", ") else (", "echo. && echo \"NO download for you\"", ")", "", ":echoResolveda.jar");
	}

	@Test
	void md5UrlFileResolver() {
		// When the checksum fails, the inner else prints the same "NO download for you" as
		// declining the prompt.
		assertBlock(launcher("BatMd5UrlFileResolver.jte", Map.of("builder", builder, "url", "http://localhost/b.jar", "toFile", "b.jar", "prompt", "Get?", "echo", "b.jar checked")),
				"  goto echoResolvedb.jar", ")", "call :prompt_confirm \"Download? (Y/N)\"", "IF ERRORLEVEL 1 (",
				"    call :md5url_file \"http://localhost/b.jar\" \"b.jar\"", "    IF NOT ERRORLEVEL 1 (", "    echo. && echo \"b.jar checked\"", "    ) else (",
				"    echo. && echo \"NO download for you\"", "    )", ") else (", "echo. && echo \"NO download for you\"", ")", "", ":echoResolvedb.jar");
	}

	@Test
	void md5UrlUnzipResolver() {
		// Here the prompt parameter is used as the question, and the archive name is toDir plus
		// ".zip": "data" gives "data.zip".
		assertBlock(launcher("BatMd5UrlUnzipResolver.jte", Map.of("builder", builder, "url", "http://localhost/data.zip", "toDir", "data", "prompt", "Get data?")),
				"  goto echoResolveddata", ")", "", "call :prompt_confirm \"Get data?\"", "IF ERRORLEVEL 1 (",
				"    call :md5url_unzip \"http://localhost/data.zip\" \"data.zip\" \"data\"", "    IF NOT ERRORLEVEL 1 (", "    echo. && echo \"Successfully unzipped\"",
				"    ) else (", "    echo. && echo \"Error md5url_unzip\"", "    )", ") else (", "echo. && echo \"NO download for you\"", ")", "", ":echoResolveddata");
	}

	@Test
	void javaResolver() {
		// JRE_URL holds its own quotes, so "%JRE_URL%" reaches url_file double-quoted; url_file
		// strips those quotes. After the call, any error level of 1 or more pauses, and a zero
		// deletes the zip.
		assertBlock(launcher("JavaResolver.jte", Map.of("builder", builder, "baseUrl", "http://localhost/jre", "prompt", "Get Java? ")),
				"mkdir \"%JRE_DIR%\"", "set JRE_URL=\"http://localhost/jre%BITTYPE%.zip\"",
				"call :md5url_unzip \"%JRE_URL%\" \"%JRE_ZIP%\" \"%JRE_DIR%\"", "if %ERRORLEVEL% GEQ 1 pause", "if %ERRORLEVEL% EQU 0 del %JRE_ZIP%",
				"set JAVA_HOME=%JRE_DIR%", "set javacmd=%JRE_DIR%\\bin\\java.exe", "", ":hasjava");
	}

	@Test
	void javaResolverTriesJavaHomeThenItsJreThenPathBeforeThePrompt() {
		// indexOf needs the whole line to match, so this prompt has no trailing space.
		List<String> lines = lines(launcher("JavaResolver.jte", Map.of("builder", builder, "baseUrl", "http://localhost/jre", "prompt", "Get Java?")));
		int javaHome = lines.indexOf("if not exist \"%JAVA_HOME%\\bin\\java.exe\" goto noJavaHome");
		int jre = lines.indexOf("if exist \"%JRE_DIR%\\bin\\java.exe\" (");
		// Lines such as ")" occur many times, so the end of the PATH lookup is found by its whole
		// run of lines.
		int path = Collections.indexOfSubList(lines, List.of("  if not defined FOUND goto nojava", ")", "if \"%javacmd%\" == \"\" set javacmd=%FOUND%", "goto hasjava", "", ":noJava"));
		int prompt = lines.indexOf("set /p downloadJRE=Get Java?");
		// indexOf gives -1 for a missing line, so any missing step fails the chain, as does a
		// wrong order.
		assertTrue(0 < javaHome && javaHome < jre && jre < path && path < prompt, String.join("\n", lines));
	}

	@Test
	void callQuotesEachArgument() {
		assertEquals("call :md5url_unzip \"%JRE_URL%\" \"my app.zip\" \"my app\"", builder.call("md5url_unzip", "%JRE_URL%", "my app.zip", "my app"));
		// With no arguments, nothing follows the label.
		assertEquals("call :prompt_confirm", builder.call("prompt_confirm"));
	}

	@Test
	void buildPutsTheHeaderFirstAndEachFunctionOnceAfterTheScript() {
		String bat = builder.build("echo run\n");
		assertTrue(bat.startsWith("@echo off\r\nset DIR=%~dp0\r\necho run\r\n"), bat);
		// Once the CRLF pairs are removed, a remaining "\n" would be a line end that build did not
		// convert.
		assertFalse(bat.replace("\r\n", "").contains("\n"), bat);
		List<String> lines = lines(bat);
		int end = lines.indexOf("goto :eof");
		for (String label : List.of(":prompt_confirm", ":url_file", ":md5url_file", ":md5url_unzip")) {
			// end > 0 also fails if "goto :eof" is missing, because indexOf then gives -1.
			assertTrue(lines.indexOf(label) > end && end > 0, label);
			assertEquals(lines.indexOf(label), lines.lastIndexOf(label), label);
		}
	}

	private String launcher(String template, Map<String, Object> params) {
		StringOutput output = new StringOutput();
		ENGINE.render(BATCH + template, params, output);
		return builder.build(output.toString());
	}

	private static List<String> lines(String bat) {
		// The -1 limit keeps trailing empty strings, so blank lines at the end stay in the list
		// and can match the "" entries in the expected blocks.
		return List.of(bat.split("\r\n", -1));
	}

	private static void assertBlock(String bat, String... block) {
		// indexOfSubList gives -1 when the block is absent; the failure message is the whole
		// launcher.
		assertTrue(Collections.indexOfSubList(lines(bat), List.of(block)) >= 0, bat);
	}
}
