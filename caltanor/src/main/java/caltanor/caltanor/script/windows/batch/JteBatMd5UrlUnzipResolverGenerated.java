/*
 * Writes a batch fragment that, when the directory toDir is absent, shows the caller's prompt
 * through prompt_confirm. It then downloads url and unpacks it into toDir with the builder's
 * md5url_unzip call. If toDir already exists, it jumps straight to the closing label named after
 * the directory's last name component. The success and failure lines are fixed text rather than
 * caller-supplied values.
 */
package caltanor.caltanor.script.windows.batch;

import java.io.File;

public final class JteBatMd5UrlUnzipResolverGenerated {
	public static final String JTE_NAME = "caltanor/script/windows/batch/BatMd5UrlUnzipResolver.jte";
	public static final int[] JTE_LINE_INFO = {0,0,0,0,5,5,5,6,6,9,9,12,12,14,14,24,24,25};
	public static void render(gg.jte.TemplateOutput jteOutput, gg.jte.html.HtmlInterceptor jteHtmlInterceptor, caltanor.menu.BatchFileBuilder builder, java.lang.String url, java.lang.String toDir, java.lang.String prompt) {
		jteOutput.writeContent("\nif not exist \"");
		jteOutput.writeUserContent(toDir);
		jteOutput.writeContent("\" (\n  echo \"");
		jteOutput.writeUserContent(toDir);
		jteOutput.writeContent(" does not exist, resolving...\"\n) else (\n  echo \"HAS DIR\"\n  goto echoResolved");
		jteOutput.writeUserContent(new File(toDir).getName());
		jteOutput.writeContent("\n)\n\n");
		jteOutput.writeUserContent(builder.call("prompt_confirm", prompt));
		jteOutput.writeContent("\nIF ERRORLEVEL 1 (\n    ");
		// The archive path is toDir with .zip appended, so toDir "lib/jre" downloads to
		// "lib/jre.zip" next to the directory it fills.
		jteOutput.writeUserContent(builder.call("md5url_unzip", url, toDir + ".zip", toDir));
		// IF NOT ERRORLEVEL 1 holds only for level 0, so the error message is written on failure.
		jteOutput.writeContent("\n    IF NOT ERRORLEVEL 1 (\n    echo. && echo \"Successfully unzipped\"\n    ) else (\n    echo. && echo \"Error md5url_unzip\"\n    )\n) else (\necho. && echo \"NO download for you\"\n)\n\n:echoResolved");
		jteOutput.writeUserContent(new File(toDir).getName());
		jteOutput.writeContent("\n");
	}
	public static void renderMap(gg.jte.TemplateOutput jteOutput, gg.jte.html.HtmlInterceptor jteHtmlInterceptor, java.util.Map<String, Object> params) {
		// A missing map key yields null, and a value of another type throws ClassCastException
		// here. A null toDir later makes new File throw NullPointerException inside render.
		caltanor.menu.BatchFileBuilder builder = (caltanor.menu.BatchFileBuilder)params.get("builder");
		java.lang.String url = (java.lang.String)params.get("url");
		java.lang.String toDir = (java.lang.String)params.get("toDir");
		java.lang.String prompt = (java.lang.String)params.get("prompt");
		render(jteOutput, jteHtmlInterceptor, builder, url, toDir, prompt);
	}
}
