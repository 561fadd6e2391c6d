package caltanor.menu;

import java.util.Arrays;
import java.util.stream.Collectors;

/**
 * Writes a Windows batch launcher: the parts that the batch templates render, wrapped with the
 * header and the batch functions that those parts call.
 */
public class BatchFileBuilder {
	/**
	 * The functions, after the script's end. prompt_confirm leaves ERRORLEVEL 1 on a yes; the
	 * others leave 0 on success and 1 on failure. url_file drops every quote from the url, since a
	 * caller may pass a variable whose value is quoted.
	 */
	private static final String FUNCTIONS = """
			:prompt_confirm
			setlocal
			set answer=
			set /p answer=%~1\s
			if /I "%answer%"=="y" exit /b 1
			exit /b 0

			:url_file
			setlocal
			set "url=%~1"
			set "url=%url:"=%"
			powershell -NoProfile -Command "try { (New-Object Net.WebClient).DownloadFile('%url%', '%~2') } catch { exit 1 }"
			if errorlevel 1 exit /b 1
			exit /b 0

			:md5url_file
			setlocal
			call :url_file %1 %2
			if errorlevel 1 exit /b 1
			call :url_file "%~1.md5" "%~2.md5"
			if errorlevel 1 exit /b 1
			set "sum="
			for /f "skip=1 delims=" %%H in ('certutil -hashfile "%~2" MD5') do if not defined sum set "sum=%%H"
			set "sum=%sum: =%"
			set /p want=<"%~2.md5"
			if /I not "%sum%"=="%want:~0,32%" exit /b 1
			exit /b 0

			:md5url_unzip
			call :md5url_file %1 %2
			if errorlevel 1 exit /b 1
			powershell -NoProfile -Command "try { Expand-Archive -Force -LiteralPath '%~2' -DestinationPath '%~3' -ErrorAction Stop } catch { exit 1 }"
			if errorlevel 1 exit /b 1
			exit /b 0
			""";

	/** The line that calls a function, each argument in quotes. */
	public String call(String function, String... args) {
		// Arguments are wrapped as given, so none may itself contain a quote. With no arguments
		// the line is just call :name.
		return "call :" + function + Arrays.stream(args).map(arg -> " \"" + arg + "\"").collect(Collectors.joining());
	}

	/** The whole batch file, with CRLF line ends; %DIR% is the script's folder. */
	public String build(String script) {
		// goto :eof stops the script before the functions, so they run only through call. The
		// replace comes last so the function lines get CRLF too. Any \r\n already in script would
		// become \r\r\n.
		return ("@echo off\nset DIR=%~dp0\n" + script + "\ngoto :eof\n\n" + FUNCTIONS).replace("\n", "\r\n");
	}
}
