/*
 * Writes a batch fragment that settles javacmd by looking for java.exe under JAVA_HOME, then in
 * the bundled JRE directory under %DIR%, then on PATH. A preset JAVACMD is kept in the first and
 * last cases. Only when javacmd is still empty and PATH has no java.exe does it show the caller's
 * prompt. Unless the answer is n, it then downloads and unpacks a JRE for the machine's bitness
 * with md5url_unzip. Every path reaches the :hasjava label written last.
 */
package caltanor.caltanor.script.windows.batch;

public final class JteJavaResolverGenerated {
	public static final String JTE_NAME = "caltanor/script/windows/batch/JavaResolver.jte";
	public static final int[] JTE_LINE_INFO = {0,0,0,0,27,27,27,33,33,34,34,41};
	public static void render(gg.jte.TemplateOutput jteOutput, gg.jte.html.HtmlInterceptor jteHtmlInterceptor, caltanor.menu.BatchFileBuilder builder, java.lang.String baseUrl, java.lang.String prompt) {
		jteOutput.writeContent("set JRE_ZIP=%DIR%jre.zip\nset JRE_DIR=%DIR%jre\nif \"%OS%\"==\"Windows_NT\" @@setlocal\nif \"%OS%\"==\"WINNT\" @@setlocal\n\nset javacmd=%JAVACMD%\nif \"%JAVA_HOME%\" == \"\" goto noJavaHome\nif not exist \"%JAVA_HOME%\\bin\\java.exe\" goto noJavaHome\nif \"%javacmd%\" == \"\" set javacmd=%JAVA_HOME%\\bin\\java.exe\ngoto hasjava\n:noJavaHome\nif exist \"%JRE_DIR%\\bin\\java.exe\" (\n  set JAVA_HOME=%JRE_DIR%\n  set javacmd=%JRE_DIR%\\bin\\java.exe\n  goto hasjava\n)\n\nif \"%javacmd%\" == \"\" (\n  for %%X in (java.exe) do (set FOUND=%%~$PATH:X)\n  if not defined FOUND goto nojava\n)\nif \"%javacmd%\" == \"\" set javacmd=%FOUND%\ngoto hasjava\n\n:noJava\nset downloadJRE=\nset /p downloadJRE=");
		jteOutput.writeUserContent(prompt);
		jteOutput.writeContent("\nif /I '%downloadJRE%'=='n' goto hasjava\nreg Query \"HKLM\\Hardware\\Description\\System\\CentralProcessor\\0\" | find /i \"x86\" > NUL && set BITTYPE=32 || set BITTYPE=64\nif %BITTYPE%==32 echo This is a 32bit operating system\nif %BITTYPE%==64 echo This is a 64bit operating system\nmkdir \"%JRE_DIR%\"\nset JRE_URL=\"");
		// The URL is baseUrl followed by 32 or 64 and .zip. The choice depends on whether the
		// registry's processor identifier contains x86, so a baseUrl ending in jre- gives
		// jre-64.zip on a 64-bit machine.
		jteOutput.writeUserContent(baseUrl);
		jteOutput.writeContent("%BITTYPE%.zip\"\n");
		// These arguments are batch variable references, so they are expanded when the script runs
		// rather than during rendering.
		jteOutput.writeUserContent(builder.call("md5url_unzip", "%JRE_URL%", "%JRE_ZIP%", "%JRE_DIR%"));
		jteOutput.writeContent("\nif %ERRORLEVEL% GEQ 1 pause\nif %ERRORLEVEL% EQU 0 del %JRE_ZIP%\nset JAVA_HOME=%JRE_DIR%\nset javacmd=%JRE_DIR%\\bin\\java.exe\n\n:hasjava\n");
	}
	public static void renderMap(gg.jte.TemplateOutput jteOutput, gg.jte.html.HtmlInterceptor jteHtmlInterceptor, java.util.Map<String, Object> params) {
		caltanor.menu.BatchFileBuilder builder = (caltanor.menu.BatchFileBuilder)params.get("builder");
		java.lang.String baseUrl = (java.lang.String)params.get("baseUrl");
		java.lang.String prompt = (java.lang.String)params.get("prompt");
		render(jteOutput, jteHtmlInterceptor, builder, baseUrl, prompt);
	}
}
