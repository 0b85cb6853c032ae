/*
 * Scans the compiled JSP servlets under PAGES and checks each JavaScript function a page calls
 * against the functions defined in its inline scripts and in the script files it loads. Page
 * recovers the page's HTML from the servlet's Java string literals with pageText. It collects
 * loaded and inline scripts, takes defined names from the scripts and called names from inline
 * blocks and event handlers, and drops built-in names. The first test counts only pages that load
 * a script. The second test pairs each tiles definition with the pieces it inserts and lets a
 * piece call functions of either.
 */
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
 * or in a script file that the page loads (pages that load no script are pieces of other pages,
 * checked with the page that inserts them).
 */
public class PageScriptsTest {
    /**
     * Line comments, block comments and double-quoted strings are matched in one pass, so a quote
     * inside a comment is not taken for the start of a string. pageText keeps only the strings.
     */
    private static final Pattern LITERAL = Pattern.compile("//[^\n]*|/\\*.*?\\*/|\"(?:[^\"\\\\\n]|\\\\.)*\"", Pattern.DOTALL);
    /**
     * Captures the src of a script tag, whether it is in single or double quotes.
     */
    private static final Pattern SRC = Pattern.compile("<script[^>]*src=[\"']([^\"']+)", Pattern.CASE_INSENSITIVE);
    /**
     * Inline scripts only: the lookahead skips tags that have a src. DOTALL lets the body span
     * several lines.
     */
    private static final Pattern BLOCK = Pattern.compile("<script(?![^>]*src)[^>]*>(.*?)</script>", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
    /**
     * Matches either an on-event attribute (code in group 2) or a javascript: href (code in group
     * 4). The backreference ends the value at the same quote that opened it.
     */
    private static final Pattern HANDLER = Pattern.compile("\\bon\\w+\\s*=\\s*([\"'])(.*?)\\1|href\\s*=\\s*([\"'])\\s*javascript:(.*?)\\3",
            Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
    /**
     * A name followed by an open parenthesis. The lookbehind drops names after a dot or a word
     * character, so document.write( is not counted.
     */
    private static final Pattern CALL = Pattern.compile("(?<![\\w$.])([A-Za-z_$][\\w$]*)\\s*\\(");
    /**
     * Only declarations of the form function name count as definitions; an anonymous function
     * assigned to a variable adds no name.
     */
    private static final Pattern DEFINED = Pattern.compile("function\\s+([A-Za-z_$][\\w$]*)");
    /**
     * Keywords that are followed by a parenthesis, and global functions that pages call without
     * defining them.
     */
    private static final Set<String> BUILT_IN = new HashSet<>(Arrays.asList("if", "for", "while", "switch", "return", "function", "typeof", "new", "catch",
            "with", "alert", "confirm", "prompt", "eval", "parseInt", "escape", "unescape", "encodeURIComponent", "setTimeout", "void"));
    /**
     * Group 1 is the definition's page path and group 2 its body, which is searched for put
     * values.
     */
    private static final Pattern DEFINITION = Pattern.compile("<definition[^>]*path=\"([^\"]+)\"[^>]*>(.*?)</definition>", Pattern.DOTALL);
    /**
     * Only put values ending in .jsp are treated as inserted pieces.
     */
    private static final Pattern PUT = Pattern.compile("<put[^>]*value=\"([^\"]+\\.jsp)\"");
    /**
     * Relative to the working directory, like the other paths read here.
     */
    private static final String PAGES = "003_com/src/main/java/org/apache/jsp";

    @Test
    public void pagesCallOnlyFunctionsOfTheirScripts() throws IOException {
        List<String> missing = new ArrayList<>();
        int checked = 0;
        try (Stream<Path> pages = Files.walk(Paths.get(PAGES))) {
            // The cast to Iterable lets a for loop walk the stream, which try-with-resources then
            // closes. Only the generated .java files are read.
            for (Path file : (Iterable<Path>) pages.filter(p -> p.toString().endsWith(".java"))::iterator) {
                Page page = new Page(file);
                for (String called : page.called) {
                    // Calls are counted and checked only on pages that load a script; the others
                    // are pieces, which the second test checks.
                    if (page.loads) {
                        checked++;
                        if (!page.defined.contains(called)) {
                            missing.add(file.getFileName() + ": " + called);
                        }
                    }
                }
            }
        }
        assertEquals(new ArrayList<String>(), missing);
        // Requiring more than 40 checked calls stops the test from passing when the patterns match
        // nothing.
        assertTrue("calls checked: " + checked, checked > 40);
    }

    /** The pieces that a definition of tiles-defs.xml inserts call only functions of their own scripts or of those of the page they are inserted in. */
    @Test
    public void piecesCallOnlyFunctionsOfTheirPagesScripts() throws IOException {
        String defs = new String(Files.readAllBytes(Paths.get("webapps/san/webnms/WEB-INF/tiles-defs.xml")), "UTF-8");
        List<String> missing = new ArrayList<>();
        for (Matcher def = DEFINITION.matcher(defs); def.find();) {
            // If the definition's page is not compiled, Page holds no functions and its pieces
            // must define their own.
            Page page = new Page(compiled(def.group(1)));
            for (Matcher put = PUT.matcher(def.group(2)); put.find();) {
                Page piece = new Page(compiled(put.group(1)));
                for (String called : piece.called) {
                    // A call passes if either the inserting page or the piece itself defines the
                    // function.
                    if (!page.defined.contains(called) && !piece.defined.contains(called)) {
                        missing.add(put.group(1) + " in " + def.group(1) + ": " + called);
                    }
                }
            }
        }
        assertEquals(new ArrayList<String>(), missing);
    }

    /** The compiled servlet of a page's path (folder 3PAR in package _3PAR, _ as _005f); it may be absent. */
    private static Path compiled(String jsp) {
        // For example, /webclient/3PAR/my_page.jsp becomes /webclient/_3PAR/my_page.jsp, then
        // /webclient/_005f3PAR/my_005fpage.jsp, then /webclient/_3PAR/my_005fpage.jsp, and finally
        // ends in my_005fpage_jsp.java. PAGES has no trailing slash because the page path starts
        // with one.
        return Paths.get(PAGES + jsp.replaceAll("/(\\d)", "/_$1").replace("_", "_005f").replace("/_005f", "/_").replaceFirst("\\.jsp$", "_jsp.java"));
    }

    /** The scripts that a compiled page loads and holds, the functions they define and those the page calls. */
    private static class Page {
        /**
         * Holds the text of the loaded files and the inline blocks; defined is computed from it
         * once the constructor has read them.
         */
        final StringBuilder scripts = new StringBuilder();
        final Set<String> defined;
        /**
         * A TreeSet, so each missing name is reported once per page, in sorted order.
         */
        final Set<String> called = new TreeSet<>();
        /**
         * Set once any script tag with a src is found, even if the file is missing.
         */
        boolean loads;

        Page(Path page) throws IOException {
            // An absent servlet gives empty text, so the page defines and calls nothing.
            String html = Files.exists(page) ? pageText(new String(Files.readAllBytes(page), "UTF-8")) : "";
            Matcher src = SRC.matcher(html);
            while (src.find()) {
                loads = true;
                // Leading slashes are stripped so the src resolves against the working directory;
                // a file that is not there adds nothing.
                Path file = Paths.get(src.group(1).replaceFirst("^/+", ""));
                scripts.append(Files.exists(file) ? new String(Files.readAllBytes(file), "UTF-8") : "");
            }
            StringBuilder code = new StringBuilder();
            for (Matcher m = BLOCK.matcher(html); m.find();) {
                // Inline blocks count both as definitions and as code whose calls are checked.
                scripts.append(m.group(1));
                code.append(m.group(1));
            }
            for (Matcher m = HANDLER.matcher(html); m.find();) {
                // The space keeps the handler code from running into the text before it.
                code.append(' ').append(m.group(2) != null ? m.group(2) : m.group(4));
            }
            defined = matches(DEFINED, scripts);
            for (String name : matches(CALL, code)) {
                // Built-in names are dropped here, after matching, so they can never be reported
                // as missing.
                if (!BUILT_IN.contains(name)) {
                    called.add(name);
                }
            }
        }
    }

    /** The text that the page writes: its string literals, unescaped. */
    private static String pageText(String source) {
        StringBuilder text = new StringBuilder();
        for (Matcher m = LITERAL.matcher(source); m.find();) {
            String s = m.group();
            if (s.startsWith("\"")) {
                // The quotes are removed and common escapes undone. Each literal ends with a
                // newline so the text of separate write calls does not run together.
                text.append(s.substring(1, s.length() - 1).replace("\\n", "\n").replace("\\t", "\t").replace("\\\"", "\"").replace("\\'", "'")
                        .replace("\\\\", "\\")).append('\n');
            }
        }
        return text.toString();
    }

    /**
     * Collects group 1 of every match into a sorted set.
     */
    private static Set<String> matches(Pattern pattern, CharSequence text) {
        Set<String> names = new TreeSet<>();
        for (Matcher m = pattern.matcher(text); m.find();) {
            names.add(m.group(1));
        }
        return names;
    }
}
