/*
 * Turns the current score into a LilyPond, PDF or MIDI file. Each export writes the score as
 * MusicXML into embedPath under a fixed temp name (tolily, topdf or tomidi), runs python with
 * musicxml2ly.py to make a .ly file, and rewrites that file's score block through layeringLyFile.
 * It then runs lilypond and copies the result to the file the user chose. Every export calls
 * checkPath first, because all commands are built by prefixing the shared static path fields to
 * executable or script names. Failures while launching, waiting or copying are shown in a Swing
 * dialog and are not thrown to the caller.
 */
package jniz.tools.lilypond;

import java.awt.Desktop;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Scanner;

import javax.swing.JOptionPane;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import jniz.controllers.IOController;
import jniz.controllers.voices.VoicesController;
import jniz.tools.jdom.JdomBuilder;

/**
 * The path settings are static fields marked as XML elements with short names, so every instance
 * and every export call reads and changes the same values.
 */
@XmlRootElement(name = "li", namespace = "jniz.lilypond")
@XmlType(name = "li", namespace = "jniz.lilypond")
public class LilypondBuilder {

    // Attributes :
    @XmlElement(name = "l")
    public static String lilypondPath = "";
    /**
     * Prefix put before "python"; when it is empty, only the bare command name is used.
     */
    @XmlElement(name = "p")
    public static String pythonPath = "";
    /**
     * Working directory for every temp file and child process; checkPath sets it on every branch.
     */
    @XmlElement(name = "e")
    public static String embedPath;
    /**
     * Prefix for the musicxml2ly.py script; only checkPath sets it.
     */
    @XmlElement(name = "c")
    public static String convertPath;
    /**
     * Set only by the constructor; no export method reads it.
     */
    @XmlElement(name = "w")
    public static boolean windowsRights;

    // Constructor :
    public LilypondBuilder() {
        windowsRights = false;
        final File configFile = new File(System.getProperty("user.dir") + File.separator + "ressources" + File.separator + "config.txt");
        // True only when ressources/config.txt exists and the lower-cased OS name starts with
        // "windows" but not with "windows xp".
        windowsRights = (configFile.exists() && System.getProperty("os.name").toLowerCase().startsWith("windows") && !System.getProperty("os.name").toLowerCase().startsWith("windows xp"));
    }

    // Functions :
    /**
     * Export an XML File to a Lilypond file
     *
     * @param fileToExport : Lilypond file
     */
    public static void export(File fileToExport) {
        // Must run first, since embedPath and all command prefixes come from it.
        checkPath();
        File pdfTempFile = new File(embedPath + "tolily.xml");
        // Removes the previous temp XML so the converter reads only the score written next.
        pdfTempFile.delete();
        JdomBuilder.exportToXml(new File(embedPath + "tolily.xml"));
        // Runs in embedPath, where the converter is expected to write tolily.ly for the later
        // steps.
        ProcessBuilder pb = new ProcessBuilder(pythonPath + "python", convertPath + "musicxml2ly.py", embedPath + "tolily.xml");
        pb.directory(new File(embedPath));
        // Sends the tools' output to this program's console; it does not capture it.
        pb.inheritIO();
        // Deletes the old .ly. If conversion then fails, nothing stale gets layered or copied, and
        // the final copy throws an IOException that leads to the warning dialog.
        new File(embedPath + "tolily.ly").delete();
        try {
            Process p = pb.start();
            // Waits so the .ly exists before it is rewritten; the exit code is not checked.
            p.waitFor();
            layeringLyFile(embedPath, "tolily.ly", IOController.midiFileExport);
            // Passes the base name with no extension, which lilypond resolves to tolily.ly.
            pb = new ProcessBuilder(lilypondPath + "lilypond", embedPath + "tolily");
            pb.directory(new File(embedPath));
            pb.inheritIO();
            p = pb.start();
            p.waitFor();

            // midi file export in the same directory as ly file :
            if (IOController.midiFileExport) {
                // Only a trailing "ly" is replaced, so "song.ly" becomes "song.mid". A name such
                // as "song.txt" stays unchanged, and the .ly copy below then overwrites the MIDI
                // copy.
                File newMidiFile = new File(fileToExport.getPath().replaceFirst("ly$", "mid"));
                // Whether lilypond wrote .midi or .mid, the output ends up as tolily.mid before it
                // is copied.
                File midiFile = new File(embedPath + "tolily.midi");
                if( midiFile.exists() ) {
                	File destFile = new File(embedPath + "tolily.mid");
                	destFile.delete();
                	midiFile.renameTo(destFile);
                }
                // If neither MIDI file exists, this throws and the install warning below is shown.
                Files.copy(new File(embedPath + "tolily.mid").toPath(), newMidiFile.toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
            // ly file export :
            Files.copy(new File(embedPath + "tolily.ly").toPath(), fileToExport.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            // Catches every IOException: a failed launch, a missing output or a failed copy.
            JOptionPane.showMessageDialog(null, "You need to install Lilypond and to configure it path before exporting a Lilypond file (http://www.lilypond.org/download.html).", "export Lilypond", JOptionPane.WARNING_MESSAGE);
        } catch (InterruptedException e) {
            // Raised if this thread is interrupted while waiting for a child process.
            JOptionPane.showMessageDialog(null, e.getMessage(), "export Lilypond", JOptionPane.ERROR_MESSAGE);
        }
    }

    /**
     * Export an XML File to a Pdf file
     * @param fileToExport : pdf file
     */
    public static void exportPdf(File fileToExport) {
        checkPath();
        File pdfTempFile = new File(embedPath + "topdf.xml");
        pdfTempFile.delete();
        JdomBuilder.exportToXml(new File(embedPath + "topdf.xml"));
        ProcessBuilder pb = new ProcessBuilder(pythonPath + "python", convertPath + "musicxml2ly.py", embedPath + "topdf.xml");
        pb.directory(new File(embedPath));
        pb.inheritIO();
        try {
            Process p = pb.start();
            p.waitFor();
            layeringLyFile(embedPath, "topdf.ly", IOController.midiFileExport);
            // Here the full file name topdf.ly is passed, not the base name.
            pb = new ProcessBuilder(lilypondPath + "lilypond", embedPath + "topdf.ly");
            pb.directory(new File(embedPath));
            pb.inheritIO();
            // Deleted after conversion but before rendering, so a failed render leaves no old PDF
            // for the copy below to pick up.
            new File(embedPath + "topdf.pdf").delete();

            p = pb.start();
            p.waitFor();

            // midi file export in the same directory as pdf file :
            if (IOController.midiFileExport) {
                // Same suffix swap as the .ly export: "score.pdf" becomes "score.mid".
                File newMidiFile = new File(fileToExport.getPath().replaceFirst("pdf$", "mid"));
                File midiFile = new File(embedPath + "topdf.midi");
                if( midiFile.exists() ) {
                	File destFile = new File(embedPath + "topdf.mid");
                	destFile.delete();
                	midiFile.renameTo(destFile);
                }
                Files.copy(new File(embedPath + "topdf.mid").toPath(), newMidiFile.toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
            // pdf file export :
            Files.copy(new File(embedPath + "topdf.pdf").toPath(), fileToExport.toPath(), StandardCopyOption.REPLACE_EXISTING);
            // pdf file display :
            Desktop d = Desktop.getDesktop();
            // Opens the exported PDF with the desktop's default application. An IOException here
            // also leads to the pdf-reader warning.
            d.open(fileToExport);
        } catch (IOException e) {
            // Covers failures in every earlier step too, not only a missing reader.
            JOptionPane.showMessageDialog(null, "You need to install a pdf reader and to configure it path before exporting a PDF file (http://www.lilypond.org/download.html).", "export PDF", JOptionPane.WARNING_MESSAGE);
        } catch (InterruptedException e) {
            JOptionPane.showMessageDialog(null, e.getMessage(), "export PDF", JOptionPane.ERROR_MESSAGE);
        }
    }

    /**
     * Export an XML File to a Midi file
     * @param fileToExport : Midi file
     */
    public static void exportMidi(File fileToExport) {
        checkPath();
        File pdfTempFile = new File(embedPath + "tomidi.xml");
        pdfTempFile.delete();
        JdomBuilder.exportToXml(new File(embedPath + "tomidi.xml"));
        ProcessBuilder pb = new ProcessBuilder(pythonPath + "python", convertPath + "musicxml2ly.py", embedPath + "tomidi.xml");
        pb.directory(new File(embedPath));
        pb.inheritIO();
        try {
            Process p = pb.start();
            p.waitFor();
            // The MIDI block is always requested here, whatever IOController.midiFileExport holds.
            layeringLyFile(embedPath, "tomidi.ly", true);
            pb = new ProcessBuilder(lilypondPath + "lilypond", embedPath + "tomidi.ly");
            pb.directory(new File(embedPath));
            pb.inheritIO();
            // Both possible output names are cleared so that only this run's MIDI file can be
            // copied.
            new File(embedPath + "tomidi.mid").delete();
            new File(embedPath + "tomidi.midi").delete();

            p = pb.start();
            p.waitFor();

            // midi file export :
            File midiFile = new File(embedPath + "tomidi.mid");
            // Once the .midi is renamed, the midiFile path above points to the new file, because
            // File holds only a path.
            File longMidiFile = new File(embedPath + "tomidi.midi");
            if( longMidiFile.exists() ) {
            	File midTempFile = new File( embedPath + "tomidi.mid");
            	midTempFile.delete();
            	longMidiFile.renameTo( new File( embedPath + "tomidi.mid"));
            }
            // Throws, and so shows the warning, when lilypond produced neither MIDI file.
            Files.copy(midiFile.toPath(), fileToExport.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            JOptionPane.showMessageDialog(null, "You need to install Lilypond and to configure it path before exporting a Midi file (http://www.lilypond.org/download.html).", "export MIDI", JOptionPane.WARNING_MESSAGE);
        } catch (InterruptedException e) {
            JOptionPane.showMessageDialog(null, e.getMessage(), "export MIDI", JOptionPane.ERROR_MESSAGE);
        }
    }

    /**
     * Check the path to lilypond library
     * in ressources directory of jNiz or in computer Lilypond directory
     */
    private static void checkPath() {
        // Bundled LilyPond location, user.dir/ressources/LilyPond/usr/bin/.
        String localPath = System.getProperty("user.dir") + File.separator + "ressources" + File.separator + "LilyPond" + File.separator + "usr" + File.separator + "bin" + File.separator;
        File lilypondFile = new File(localPath + "lilypond.exe");
        // A bundled lilypond.exe takes priority, and all four paths then point to that directory.
        if (lilypondFile.exists()) {
            embedPath = localPath;
            lilypondPath = localPath;
            pythonPath = localPath;
            convertPath = localPath;
        } else {
            final File configFile = new File(System.getProperty("user.dir") + File.separator + "ressources" + File.separator + "config.txt");
            String path = "";
            // In the case of no config.txt file,
            // initialize empty configuration path variables to default values.
            if (!configFile.exists()) {
                // With no config.txt, temp files go straight into the user directory.
                embedPath = System.getProperty("user.dir") + File.separator;
                // When either path is already non-empty, from an earlier call or from loaded
                // settings, it is kept and the search is skipped.
                if( !lilypondPath.equals("") || !pythonPath.equals("") ) return;
                if (System.getProperty("os.name").toLowerCase().startsWith("windows")) {
                    // Tries Program Files first, then Program Files (x86). If neither holds
                    // lilypond.exe, the paths keep their previous values.
                    path = "c:" + File.separator + "program files" + File.separator + "LilyPond" + File.separator + "usr" + File.separator + "bin" + File.separator;
                    lilypondFile = new File(path + "lilypond.exe");

                    if (lilypondFile.exists()) {
                        lilypondPath = path;
                        pythonPath = path;
                        convertPath = path;
                    } else {
                        path = "c:" + File.separator + "program files (x86)" + File.separator + "LilyPond" + File.separator + "usr" + File.separator + "bin" + File.separator;
                        lilypondFile = new File(path + "lilypond.exe");
                        if (lilypondFile.exists()) {
                            lilypondPath = path;
                            pythonPath = path;
                            convertPath = path;
                        }
                    }
                } else if (System.getProperty("os.name").toLowerCase().startsWith("mac")) {
                    // On macOS only lilypondPath and convertPath are set, so pythonPath stays as
                    // it was, usually empty, meaning plain "python".
                    path = File.separator + "Applications" + File.separator + "LilyPond.app" + File.separator + "Contents" + File.separator + "Resources" + File.separator + "bin" + File.separator;
                    lilypondFile = new File(path + "lilypond");
                    if (lilypondFile.exists()) {
                        lilypondPath = path;
                        convertPath = path;
                    }
                }
            } else {
                // config.txt present : use the local ressources directory
                embedPath = localPath;
                // With config.txt present, temp files and the converter script come from the
                // bundled bin directory even though lilypond.exe was not found there.
                convertPath = localPath;
                if( System.getProperty("os.name").toLowerCase().startsWith("mac") ) {
                    path = File.separator + "Applications" + File.separator + "LilyPond.app" + File.separator + "Contents" + File.separator + "Resources" + File.separator + "bin" + File.separator;
                    lilypondFile = new File(path + "lilypond");
                    // On other systems lilypondPath is left unchanged here.
                    if( lilypondFile.exists() ) lilypondPath = path;
                }
            }
        }
    }

    /**
     * Manual layering the lilypond file
     * @param path directory of the ly file
     * @param lyfile name of the ly file to rewrite
     * @param midiExport true to add a midi block to the score
     */
    private static void layeringLyFile( String path, String lyfile, boolean midiExport ) {
        String filePath = path + lyfile;
        // One slot per voice; lilyVoices[k] gets the name of the k-th "Part" line in file order.
        int size = VoicesController.voicesSize(); // voices number
        String[] lilyVoices = new String[size];
        ArrayList<String> savedLines = new ArrayList<>();
        int idx = 0;
        try {
            Scanner scanner = new Scanner(new File( filePath));
            String line = "";
            // The test looks at the line read last, so the first line starting with \score is
            // still saved. Everything after it is dropped and replaced by the block built below.
            while (scanner.hasNextLine() && !line.startsWith("\\score")) {
                line = scanner.nextLine();
                if (line.startsWith("Part")) {
                    // The voice name is the text before the first space of the definition line.
                    lilyVoices[idx] = line.substring(0, line.indexOf(" "));
                    idx++;
                }
                savedLines.add(line);
                // \autoBeamOn is inserted right after each line that starts with \layout.
                if( line.startsWith("\\layout"))
                	savedLines.add("\\autoBeamOn" ); //enable automatic beaming
            }
            savedLines.add("    <<");
            // IOController.layers[i][j] true means voice j is drawn on staff i. A row with no true
            // entry makes no staff.
            for (int i = 0; i < IOController.layers.length; i++) {
                int count = 0;
                for (int j = 0; j < IOController.layers[i].length; j++)
                    if (IOController.layers[i][j]) count++;
                if (count > 0) {
                    savedLines.add("        \\new Staff <<");
                    savedLines.add("\\context Staff <<");
                    savedLines.add("\\set Staff.printPartCombineTexts = ##f" ); //add this to remove the part combined texts
                    // The Voice context is named after voice i, the owner of the row, even when
                    // voice i itself is not checked in it.
                    String voiceLine = "                \\context Voice = \"" + lilyVoices[i] + "\" { ";
                    // A single checked voice is written bare; two or more are merged with
                    // \partCombine.
                    if (count > 1) voiceLine += "\\partCombine ";
                    int count2 = 0;
                    for (int j = 0; j < IOController.layers[i].length; j++) {
                        if (IOController.layers[i][j]) {
                            count2++;
                            voiceLine += "\\" + lilyVoices[j] + " ";
                            // \partCombine takes two voices, so three or more are nested. For A, B
                            // and C the line becomes "\partCombine \A  \partCombine \B \C }".
                            if (count - count2 > 1) {
                                voiceLine += " \\partCombine ";
                            }
                        }
                    }
                    voiceLine += "}";
                    savedLines.add(voiceLine);
                    savedLines.add("                >>");
                    savedLines.add("            >>");
                }
            }
            savedLines.add("        >>");
            savedLines.add("    \\layout {}");
            savedLines.add("    % To create MIDI output, uncomment the following line:");
            // Without midiExport only the comment line is written, so lilypond makes no MIDI file.
            if (midiExport) savedLines.add("      \\midi {}");
            savedLines.add("    }");
            try {
                // Overwrites the same .ly file that was just read, using the default charset.
                PrintWriter outFile = new PrintWriter(new BufferedWriter(new FileWriter(path + lyfile)));
                for (int i = 0; i < savedLines.size(); i++) { outFile.println(savedLines.get(i)); }
                outFile.close();
            } catch (IOException e) { e.printStackTrace(); }
            // Read and write errors are only printed; the calling export then goes on with
            // whatever file is on disk.
            scanner.close();
        } catch (FileNotFoundException e) { e.printStackTrace(); }
    }
}
