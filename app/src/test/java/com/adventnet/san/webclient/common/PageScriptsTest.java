package com.adventnet.san.webclient.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import org.junit.Test;

/**
 * Every function that a compiled page's handlers and script blocks call is defined in the page
 * or in a script file that the page loads (pages that load no script are pieces of other pages).
 */
public class PageScriptsTest {
    private static final Pattern LITERAL = Pattern.compile("//[^\n]*|/\\*.*?\\*/|\"(?:[^\"\\\\\n]|\\\\.)*\"", Pattern.DOTALL);
    private static final Pattern SRC = Pattern.compile("<script[^>]*src=[\"']([^\"']+)", Pattern.CASE_INSENSITIVE);
    private static final Pattern BLOCK = Pattern.compile("<script(?![^>]*src)[^>]*>(.*?)</script>", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
    private static final Pattern HANDLER = Pattern.compile("\\bon\\w+\\s*=\\s*([\"'])(.*?)\\1|href\\s*=\\s*([\"'])\\s*javascript:(.*?)\\3",
            Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
    private static final Pattern CALL = Pattern.compile("(?<![\\w$.])([A-Za-z_$][\\w$]*)\\s*\\(");
    private static final Pattern DEFINED = Pattern.compile("function\\s+([A-Za-z_$][\\w$]*)");
    private static final Set<String> BUILT_IN = new HashSet<>(Arrays.asList("if", "for", "while", "switch", "return", "function", "typeof", "new", "catch",
            "with", "alert", "confirm", "prompt", "eval", "parseInt", "escape", "unescape", "encodeURIComponent", "setTimeout", "void"));

    @Test
    public void pagesCallOnlyFunctionsOfTheirScripts() throws IOException {
        List<String> missing = new ArrayList<>();
        int checked = 0;
        try (Stream<Path> pages = Files.walk(Paths.get("003_com/src/main/java/org/apache/jsp"))) {
            for (Path page : (Iterable<Path>) pages.filter(p -> p.toString().endsWith(".java"))::iterator) {
                String html = pageText(new String(Files.readAllBytes(page), "UTF-8"));
                StringBuilder scripts = new StringBuilder();
                Matcher src = SRC.matcher(html);
                boolean loads = false;
                while (src.find()) {
                    loads = true;
                    Path file = Paths.get(src.group(1).replaceFirst("^/+", ""));
                    scripts.append(Files.exists(file) ? new String(Files.readAllBytes(file), "UTF-8") : "");
                }
                StringBuilder code = new StringBuilder();
                for (Matcher m = BLOCK.matcher(html); m.find();) {
                    scripts.append(m.group(1));
                    code.append(m.group(1));
                }
                for (Matcher m = HANDLER.matcher(html); m.find();) {
                    code.append(' ').append(m.group(2) != null ? m.group(2) : m.group(4));
                }
                Set<String> defined = matches(DEFINED, scripts);
                for (String called : matches(CALL, code)) {
                    if (loads && !BUILT_IN.contains(called)) {
                        checked++;
                        if (!defined.contains(called)) {
                            missing.add(page.getFileName() + ": " + called);
                        }
                    }
                }
            }
        }
        assertEquals(new ArrayList<String>(), missing);
        assertTrue("calls checked: " + checked, checked > 40);
    }

    /** The text that the page writes: its string literals, unescaped. */
    private static String pageText(String source) {
        StringBuilder text = new StringBuilder();
        for (Matcher m = LITERAL.matcher(source); m.find();) {
            String s = m.group();
            if (s.startsWith("\"")) {
                text.append(s.substring(1, s.length() - 1).replace("\\n", "\n").replace("\\t", "\t").replace("\\\"", "\"").replace("\\'", "'")
                        .replace("\\\\", "\\")).append('\n');
            }
        }
        return text.toString();
    }

    private static Set<String> matches(Pattern pattern, CharSequence text) {
        Set<String> names = new TreeSet<>();
        for (Matcher m = pattern.matcher(text); m.find();) {
            names.add(m.group(1));
        }
        return names;
    }
}
