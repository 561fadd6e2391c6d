/*
 * Writes a batch fragment that tests whether the directory toDir exists and, if so, jumps to a
 * closing label built from the directory's last name component. Otherwise it asks for confirmation
 * through the builder's prompt_confirm call and then echoes either the caller's echo text or a
 * refusal line. renderMap reads each argument from a map by key and passes them to render.
 */
package caltanor.caltanor.script.windows.batch;

import java.io.File;

public final class JteBatEchoResolverGenerated {
	public static final String JTE_NAME = "caltanor/script/windows/batch/BatEchoResolver.jte";
	public static final int[] JTE_LINE_INFO = {0,0,0,0,4,4,4,5,5,8,8,10,10,12,12,16,16,17};
	public static void render(gg.jte.TemplateOutput jteOutput, gg.jte.html.HtmlInterceptor jteHtmlInterceptor, caltanor.menu.BatchFileBuilder builder, java.lang.String toDir, java.lang.String prompt, java.lang.String echo) {
		jteOutput.writeContent("if not exist \"");
		jteOutput.writeUserContent(toDir);
		jteOutput.writeContent("\" (\n  echo \"");
		jteOutput.writeUserContent(toDir);
		jteOutput.writeContent(" does not exist, resolving...\"\n) else (\n  echo \"HAS DIR\"\n  goto echoResolved");
		// The goto target and the closing label both use File.getName of toDir, so "build/tools"
		// gives echoResolvedtools in both places. Two such fragments in one script need different
		// last names, or the labels would be duplicated.
		jteOutput.writeUserContent(new File(toDir).getName());
		jteOutput.writeContent("\n)\n");
		jteOutput.writeUserContent(builder.call("prompt_confirm", "Download? (Y/N)"));
		jteOutput.writeContent("\nIF ERRORLEVEL 1 (\necho. && echo \"");
		jteOutput.writeUserContent(echo);
		jteOutput.writeContent("\"\n) else (\necho. && echo \"NO download for you\"\n)\n:echoResolved");
		jteOutput.writeUserContent(new File(toDir).getName());
		jteOutput.writeContent("\n");
	}
	public static void renderMap(gg.jte.TemplateOutput jteOutput, gg.jte.html.HtmlInterceptor jteHtmlInterceptor, java.util.Map<String, Object> params) {
		caltanor.menu.BatchFileBuilder builder = (caltanor.menu.BatchFileBuilder)params.get("builder");
		java.lang.String toDir = (java.lang.String)params.get("toDir");
		java.lang.String prompt = (java.lang.String)params.get("prompt");
		java.lang.String echo = (java.lang.String)params.get("echo");
		render(jteOutput, jteHtmlInterceptor, builder, toDir, prompt, echo);
	}
}
