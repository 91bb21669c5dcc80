package jniz.tools.languages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Properties;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import org.junit.Test;

import jniz.Jniz;
import jniz.JnizTestSupport;
import jniz.decorator.symbols.nonHarmonicTones.NonHarmonicToneDecorator;
import jniz.decorator.symbols.nonHarmonicTones.NonHarmonicTonesDecoratorsBuilder;
import jniz.ware.languages.Language;
import jniz.ware.languages.WarLanguagesBuilder;

public class MessagesBundleTest {

	private static final String[] FILES = { "MessagesBundle.properties", "MessagesBundle_it.properties",
			"MessagesBundle_de.properties", "MessagesBundle_fr.properties" };

	/**
	 * The keys the program asks for: every getString("…") of the sources, the language names
	 * and the non-harmonic tone labels (NonHarmonicTonesController looks their charToDo up).
	 */
	private static Set<String> usedKeys() throws Exception {
		Set<String> keys = new TreeSet<String>();
		Pattern getString = Pattern.compile("getString\\(\\s*\"([^\"]+)\"\\s*\\)");
		try (Stream<Path> files = Files.walk(Paths.get("src/main/java"))) {
			for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".java"))::iterator) {
				Matcher m = getString.matcher(new String(Files.readAllBytes(file), StandardCharsets.UTF_8));
				while (m.find())
					keys.add(m.group(1));
			}
		}
		for (Language language : WarLanguagesBuilder.languages)
			keys.add(language.lang);
		for (NonHarmonicToneDecorator nht : NonHarmonicTonesDecoratorsBuilder.nonHarmonicTones)
			keys.add(nht.charToDo);
		return keys;
	}

	/**
	 * Each of the four bundle files holds (itself, not through the English fallback) a non-empty
	 * value for every key the program uses.
	 */
	@Test
	public void everyUsedKeyIsInEachBundle() throws Exception {
		JnizTestSupport.start();
		Set<String> keys = usedKeys();
		assertTrue(keys.size() > 300);
		for (String name : FILES) {
			Properties bundle = new Properties();
			try (InputStream in = getClass().getResourceAsStream("/" + name)) {
				bundle.load(new InputStreamReader(in, StandardCharsets.UTF_8));
			}
			Set<String> missing = new TreeSet<String>();
			for (String key : keys)
				if (bundle.getProperty(key, "").trim().isEmpty())
					missing.add(key);
			assertTrue(name + " lacks " + missing, missing.isEmpty());
		}
	}

	/**
	 * Language ▸ Deutsch shows the menus in German; Language ▸ English brings English back.
	 */
	@Test
	public void languageMenuShowsTheChosenLanguage() throws Exception {
		JnizTestSupport.start();
		try {
			choose("jnzmenu_german");
			JnizTestSupport.edt(() -> {
				assertEquals("Datei", Jniz.view.frame.getJMenuBar().getMenu(0).getText());
				assertEquals("Deutsch", Jniz.view.frame.getJMenuBar().getMenu(6).getItem(2).getText());
			});
		} finally {
			choose("jnzmenu_english");
		}
		JnizTestSupport.edt(() -> assertEquals("File", Jniz.view.frame.getJMenuBar().getMenu(0).getText()));
	}

	/**
	 * Clicks the item of the Language menu for the language whose name key is lang.
	 */
	private static void choose(String lang) throws Exception {
		JnizTestSupport.edt(() -> {
			for (Language language : WarLanguagesBuilder.languages)
				if (language.lang.equals(lang)) {
					JnizTestSupport.menuItem(LanguagesBuilder.messages.getString("jnzmenu_language"),
							language.messages.getString(lang)).doClick();
				}
		});
	}
}
