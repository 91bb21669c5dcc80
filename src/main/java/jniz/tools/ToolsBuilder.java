/*
 * ToolsBuilder bundles one font, language, chord-analysis and file helper each, all built in the
 * constructor and exposed as public fields.
 */
package jniz.tools;

import jniz.tools.chords.ChordX;
import jniz.tools.font.FontBuilder;
import jniz.tools.io.FileBuilder;
import jniz.tools.languages.LanguagesBuilder;

public class ToolsBuilder{

	public FontBuilder fontBuilder;

	public LanguagesBuilder languagesBuilder;

	public ChordX chordX;

	public FileBuilder fileBuilder;

    public ToolsBuilder(){
		this.fontBuilder = new FontBuilder();
		this.languagesBuilder = new LanguagesBuilder();
		this.chordX = new ChordX();
		this.fileBuilder = new FileBuilder();
    }

}
