/*
 * Writes a batch fragment that skips ahead when the file toFile already exists. Otherwise, after a
 * fixed Download? prompt, it fetches url into toFile with the builder's md5url_file call. A
 * successful fetch prints the caller's echo text. A declined prompt prints the refusal line, and
 * so does a failed fetch. Every branch ends at a label named after toFile's last name component,
 * which is also the target of the early goto. renderMap pulls each argument out of a map by key
 * before calling render.
 */
package caltanor.caltanor.script.windows.batch;

import java.io.File;

public final class JteBatMd5UrlFileResolverGenerated {
	public static final String JTE_NAME = "caltanor/script/windows/batch/BatMd5UrlFileResolver.jte";
	public static final int[] JTE_LINE_INFO = {0,0,0,0,6,6,6,10,10,12,12,14,14,16,16,24,24,25};
	public static void render(gg.jte.TemplateOutput jteOutput, gg.jte.html.HtmlInterceptor jteHtmlInterceptor, caltanor.menu.BatchFileBuilder builder, java.lang.String url, java.lang.String toFile, java.lang.String prompt, java.lang.String echo) {
		jteOutput.writeContent("\nif not exist \"");
		jteOutput.writeUserContent(toFile);
		jteOutput.writeContent("\" (\n  echo \"");
		jteOutput.writeUserContent(toFile);
		jteOutput.writeContent(" does not exist, resolving...\"\n) else (\n  echo \"HAS DIR\"\n  goto echoResolved");
		jteOutput.writeUserContent(new File(toFile).getName());
		jteOutput.writeContent("\n)\n");
		// IF ERRORLEVEL 1 is true for any level of 1 or more, so the download branch runs only
		// when the prompt text emitted here leaves a nonzero level. A zero level falls to the
		// outer else and its refusal line.
		jteOutput.writeUserContent(builder.call("prompt_confirm", "Download? (Y/N)"));
		jteOutput.writeContent("\nIF ERRORLEVEL 1 (\n    ");
		jteOutput.writeUserContent(builder.call("md5url_file", url, toFile));
		// IF NOT ERRORLEVEL 1 holds only for level 0, so the error message is written on failure.
		jteOutput.writeContent("\n    IF NOT ERRORLEVEL 1 (\n    echo. && echo \"");
		jteOutput.writeUserContent(echo);
		jteOutput.writeContent("\"\n    ) else (\n    echo. && echo \"NO download for you\"\n    )\n) else (\necho. && echo \"NO download for you\"\n)\n\n:echoResolved");
		jteOutput.writeUserContent(new File(toFile).getName());
		jteOutput.writeContent("\n");
	}
	public static void renderMap(gg.jte.TemplateOutput jteOutput, gg.jte.html.HtmlInterceptor jteHtmlInterceptor, java.util.Map<String, Object> params) {
		caltanor.menu.BatchFileBuilder builder = (caltanor.menu.BatchFileBuilder)params.get("builder");
		java.lang.String url = (java.lang.String)params.get("url");
		java.lang.String toFile = (java.lang.String)params.get("toFile");
		java.lang.String prompt = (java.lang.String)params.get("prompt");
		java.lang.String echo = (java.lang.String)params.get("echo");
		render(jteOutput, jteHtmlInterceptor, builder, url, toFile, prompt, echo);
	}
}
