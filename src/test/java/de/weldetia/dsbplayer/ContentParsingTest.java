/*
 * Runs the content pipeline end to end against the server JobTestBase provides. update fetches the
 * answer, downloads the .xap archives, unzips them under the app's DSB files directory, parses
 * their class files and writes layouts, playlists, sector items and spots into Room. Most tests
 * edit the answer JSON or the served files first and then read the rows back through the DAOs. The
 * last two tests skip the server and feed Spot objects, or class files written by classFile,
 * straight to ContentLocalDao and ClassFileParseUtilImpl.
 */
package de.weldetia.dsbplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.util.SparseArray;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import de.weldetia.dsbplayer.data.DataRepository;
import de.weldetia.dsbplayer.data.db.AppDatabase;
import de.weldetia.dsbplayer.data.db.local_dao.ContentLocalDao;
import de.weldetia.dsbplayer.data.models.Duration;
import de.weldetia.dsbplayer.data.models.SpotSequence;
import de.weldetia.dsbplayer.data.models.db.Content;
import de.weldetia.dsbplayer.data.models.db.SectorItem;
import de.weldetia.dsbplayer.data.models.db.Spot;
import de.weldetia.dsbplayer.data.models.enum_.SpotType;
import de.weldetia.dsbplayer.data.models.xml.SerContent;
import de.weldetia.dsbplayer.global.App;
import de.weldetia.dsbplayer.util.FileUtil;
import de.weldetia.dsbplayer.util.SystemUtil;
import de.weldetia.dsbplayer.util.parse.ClassFileParseUtilImpl;
import de.weldetia.dsbplayer.util.parse.DSBObjectMapperKt;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;
import org.junit.Test;

/** Content download and parsing, answer JSON and class-file XML to Room rows. */
public class ContentParsingTest extends JobTestBase {

    @Test
    public void updateDownloadsUnzipsParsesAndStoresContent() throws Exception {
        update();
        // requests holds the request lines the server received; the spaces around the path match
        // only the exact GET line.
        assertTrue(requests().stream().anyMatch(l -> l.contains(" GET /files/IMG1.xap ")));
        AppDatabase db = db();
        assertEquals("L1", db.layoutDao().getParentLayoutFromActivePlaylist().getId());
        assertEquals("Default", db.playlistDao().getActivePlaylist().getName());
        // The sector layouts are sorted before comparing, so the order the DAO returns them in
        // does not matter.
        assertEquals(List.of("R1", "R2"), db.layoutDao().getSectorLayoutByParentLayoutId("L1").stream()
                .map(s -> s.getLayoutId()).sorted().collect(Collectors.toList()));
        // Extraction success is recorded on the file row keyed by its FileHashKey.
        assertTrue(db.filesDao().getFileByHashkey("img1-v1").getFlagExtractedSuccess());

        // A sector's spots: sector item Source = class-file <ID> = the xap's base name.
        File dsb = SystemUtil.INSTANCE.getAppDsbFilesDirectory();
        // Spot files are File objects under the DSB directory, with one folder per unzipped xap
        // named after its base name. They are sorted before comparing.
        List<Spot> r1 = db.contentDao().getSpotsByLayoutId("R1");
        assertEquals(List.of(new File(dsb, "IMG1/a.png"), new File(dsb, "IMG2/b.png")),
                r1.stream().map(Spot::getFile).sorted().collect(Collectors.toList()));
        assertTrue(new File(dsb, "IMG1/a.png").isFile());
        // Types are stored as SpotType ordinals and durations as Duration(hours, minutes,
        // seconds), here 10 seconds.
        assertEquals(SpotType.Image.ordinal(), r1.get(0).getType());
        assertEquals(new Duration(0, 0, 10), r1.get(0).getDuration());
        List<Spot> r2 = db.contentDao().getSpotsByLayoutId("R2");
        assertEquals(SpotType.Text.ordinal(), r2.get(0).getType());
        // The text spot's HTML is written to Text/<region id>.html, here Text/R2.html.
        assertEquals(new File(dsb, "Text/R2.html"), r2.get(0).getFile());
        assertTrue(r2.get(0).getFile().isFile());
    }

    /**
     * PlaylistParseUtil and DSBTrashDataDao.parseResponse: the last layout of a playlist wins, items
     * of unknown regions are dropped, a TIME playlist is activated before a DEFAULT one, and a
     * defect archive is marked without stopping the other files.
     */
    @Test
    public void answerRulesDecideTheRows() throws Exception {
        // BAD.xap is served as plain text, so unzipping it fails.
        Files.write(data.resolve("files/BAD.xap"), "not a zip".getBytes());
        answer(a -> {
            JsonArray playlists = a.getAsJsonArray("_Playlistsfield");
            JsonArray both = new JsonArray();
            // Adds a type 3 playlist, Evening, with layouts L0 and then L2. Only L2 is kept, and
            // its item for the unknown region R9 is dropped while R3 keeps IMG1.
            both.add(JsonParser.parseString("{Type:3,EinteilungName:'Evening',Head:{Switch:{Layouts:["
                    + "{Name:'L0',Width:10,Height:10,Regionen:[{Id:'R0'}]},"
                    + "{Name:'L2',Width:1280,Height:720,Duration:'0:1:30',Regionen:[{Id:'R3',Width:1280,Height:720}]}]}},"
                    + "Body:{Exclusives:[{Pars:[{Sequenzen:[{Content:[{Region:'R3',Source:'IMG1'},{Region:'R9',Source:'IMG2'}]}]}]}]}}"));
            // Evening goes first in the array, ahead of the playlists the answer already holds.
            both.addAll(playlists);
            a.add("_Playlistsfield", both);
            // The added file entry points at the served BAD.xap and has its own hash key, bad-v1.
            a.getAsJsonArray("_Filesfield").add(JsonParser.parseString(
                    "{FileUrl:'{{base}}files/BAD.xap',FilePath:'#contentroot#',FileName:'BAD.xap',FileHashKey:'bad-v1'}"));
        });
        update();
        AppDatabase db = db();
        assertEquals("Evening", db.playlistDao().getActivePlaylist().getName());
        assertNull(db.layoutDao().findParentLayoutById("L0"));
        assertNull(db.layoutDao().findSectorLayout("R0"));
        // The duration '0:1:30' parses to 0 h 1 min 30 s, and the width of 1280 comes from the
        // layout's own Width.
        assertEquals(new Duration(0, 1, 30), db.layoutDao().findParentLayoutById("L2").getDuration());
        assertEquals(1280, db.layoutDao().findParentLayoutById("L2").getWidth());
        assertEquals(List.of("IMG1"), db.contentDao().getSectorItemsByLayoutId("R3").stream()
                .map(SectorItem::getSourceId).collect(Collectors.toList()));
        assertTrue(db.contentDao().getSectorItemsByLayoutId("R9").isEmpty());
        // R3 gets one spot from IMG1, and R1 still has both spots of the Default playlist, so the
        // defect archive held back no other file.
        assertEquals(1, db.contentDao().getSpotsByLayoutId("R3").size());
        assertEquals(2, db.contentDao().getSpotsByLayoutId("R1").size());
        assertTrue(db.filesDao().getFileByHashkey("bad-v1").isDefect());
    }

    /** PlaylistParseUtil: a playlist with content but no layouts is skipped, the valid one after it is still stored. */
    @Test
    public void playlistWithoutLayoutsDoesNotDropTheNextOne() throws Exception {
        answer(a -> {
            JsonArray all = new JsonArray();
            // A type 2 playlist with content for R1 and no Head at all. It is placed first, so an
            // error while parsing it would lose the Default playlist that follows.
            all.add(JsonParser.parseString("{Type:2,EinteilungName:'NoLayouts',"
                    + "Body:{Exclusives:[{Pars:[{Sequenzen:[{Content:[{Region:'R1',Source:'IMG1'}]}]}]}]}}"));
            all.addAll(a.getAsJsonArray("_Playlistsfield"));
            a.add("_Playlistsfield", all);
        });
        update();
        // Both R1 spots and the active Default playlist show that the playlist after the skipped
        // one was still parsed.
        assertEquals(2, db().contentDao().getSpotsByLayoutId("R1").size());
        assertEquals("Default", db().playlistDao().getActivePlaylist().getName());
    }

    /** FileUtil.downloadOkHttp: a file answered with 404 leaves nothing behind, and the next update fetches it. */
    @Test
    public void fileMissingOnServerIsFetchedByTheNextUpdate() throws Exception {
        // IMG2.xap is moved outside the served folder, so the server answers 404 for it.
        Path img2 = data.resolve("files/IMG2.xap"), away = data.resolve("IMG2.xap");
        Files.move(img2, away);
        DataRepository repo = update().getDataRepository();
        assertFalse("404 left IMG2.xap", new File(SystemUtil.INSTANCE.getAppDsbFilesDirectory(), "IMG2.xap").exists());
        // No file row is stored for the failed download, so the next update has to fetch the file
        // again.
        assertNull(db().filesDao().getFileByHashkey("img2-v1"));

        Files.move(away, img2);
        // A higher screen version number plus appFirstStart set to true makes
        // getUpdateSingle(true) run a full update, and the test waits until that update clears the
        // flag.
        answer(a -> a.addProperty("_BildschirmVersionsnummerfield", 4));
        App.Companion.setAppFirstStart(true);
        repo.getUpdateSingle(true).subscribe();
        waitFor("the second update", () -> !App.Companion.getAppFirstStart());
        assertTrue("IMG2 not extracted", db().filesDao().getFileByHashkey("img2-v1").getFlagExtractedSuccess());
        assertTrue(new File(SystemUtil.INSTANCE.getAppDsbFilesDirectory(), "IMG2/b.png").isFile());
    }

    /** ContentLocalDao.getSequences: expired news followed by a video gives a Video sequence, not a News one. */
    @Test
    public void videoAfterExpiredNewsIsAVideoSequence() {
        Spot news = new Spot();
        news.setType(SpotType.News.ordinal());
        // With both valid-from and valid-until at epoch 0 the news is expired, so the first
        // sequence has to be the video's.
        news.setDateValidFrom(new Date(0));
        news.setDateValidUntil(new Date(0));
        Spot video = new Spot();
        video.setType(SpotType.Video.ordinal());
        SparseArray<SpotSequence> sequences = new ContentLocalDao(db().contentDao(), db().filesDao(), FileUtil.INSTANCE)
                .getSequences(List.of(news, video));
        assertEquals(SpotType.Video, sequences.valueAt(0).getType());
    }

    /** ClassFileParseUtilImpl: class-file XML (escaped as sent, or plain) to content and spots. */
    @Test
    public void classFilesBecomeContentAndSpots() throws Exception {
        ContentLocalDao spots = new ContentLocalDao(db().contentDao(), db().filesDao(), FileUtil.INSTANCE);

        // This class file sends its SerContent XML escaped as entities inside the outer document.
        // The test checks that the escaped ImageSlideShow is still read.
        File slides = classFile("SLIDES", "<?xml version=\"1.0\" encoding=\"utf-16\"?><SerialisationObject>"
                + "<SerType>Any.Spots.clsDSBDiashowSpot, Any</SerType><SerContent>&lt;ImageSlideShow&gt;&lt;ID&gt;SLIDES&lt;/ID&gt;"
                + "&lt;DurationPerPage&gt;&lt;Hours&gt;0&lt;/Hours&gt;&lt;Minutes&gt;0&lt;/Minutes&gt;&lt;Seconds&gt;7&lt;/Seconds&gt;&lt;/DurationPerPage&gt;"
                + "&lt;FileNameList&gt;&lt;string&gt;a.png&lt;/string&gt;&lt;string&gt;b.png&lt;/string&gt;&lt;/FileNameList&gt;"
                + "&lt;/ImageSlideShow&gt;</SerContent></SerialisationObject>");
        Content content = parse(slides);
        assertEquals("SLIDES", content.getSourceId());
        // The slide show gives one spot per FileNameList entry, each resolved inside the unpacked
        // folder, typed ImageSlideShow and lasting the DurationPerPage of 7 s.
        List<Spot> list = new ArrayList<>(spots.createSpotsFromContent(content));
        assertEquals(List.of(new File(slides, "a.png"), new File(slides, "b.png")),
                list.stream().map(Spot::getFile).collect(Collectors.toList()));
        assertEquals(SpotType.ImageSlideShow.ordinal(), list.get(1).getType());
        assertEquals(new Duration(0, 0, 7), list.get(1).getDuration());

        // Same structure, but with SerContent in plain XML. T1 carries 1900-01-01 in both dates
        // and T2 is valid only in early 2000. A single News spot with the text Hello is expected.
        File tick = classFile("TICK1", "<?xml version=\"1.0\"?><SerialisationObject><SerType>X.clsDSBNewstickerSpot, X</SerType>"
                + "<SerContent><News><ID>TICK1</ID><Duration><Hours>0</Hours><Minutes>0</Minutes><Seconds>30</Seconds></Duration>"
                + "<ScrollingSettings><ScrollAmount>2</ScrollAmount><ScrollDirection>Left</ScrollDirection></ScrollingSettings>"
                + "<NSettings><News><SingleNews><NewsTitle>T1</NewsTitle><NewsText>Hello</NewsText>"
                + "<GueltigVon>1900-01-01T00:00:00</GueltigVon><GueltigBis>1900-01-01T00:00:00</GueltigBis></SingleNews>"
                + "<SingleNews><NewsTitle>T2</NewsTitle><NewsText>Expired</NewsText>"
                + "<GueltigVon>2000-01-01T00:00:00</GueltigVon><GueltigBis>2000-01-02T00:00:00</GueltigBis></SingleNews>"
                + "</News><Seperator> +++ </Seperator></NSettings></News></SerContent></SerialisationObject>");
        list = new ArrayList<>(spots.createSpotsFromContent(parse(tick)));
        assertEquals(1, list.size());
        Spot news = list.get(0);
        assertEquals(SpotType.News.ordinal(), news.getType());
        assertEquals("Hello", news.getText());
        assertEquals(new Duration(0, 0, 30), news.getDuration());
        assertEquals(" +++ ", news.getScrollingSettings().getSeperator());
        // ScrollAmount 2 is read as a floating-point value and compared with zero tolerance.
        assertEquals(2.0, news.getScrollingSettings().getScrollAmount(), 0);

        File other = classFile("OTHER", "<?xml version=\"1.0\"?><Other><SerType>X.Image, X</SerType></Other>");
        // A file whose root element is not SerialisationObject makes the parser return null.
        assertNull(ClassFileParseUtilImpl.INSTANCE.startParsingClassFile(other, "OTHER.xap"));
    }

    private File classFile(String name, String xml) throws Exception {
        // Class files are written to unzipped/<name>/<name>.class, and the parse helper passes
        // <name>.xap as the archive name.
        File dir = Files.createDirectories(data.resolve("unzipped/" + name)).toFile();
        Files.writeString(new File(dir, name + ".class").toPath(), xml);
        return dir;
    }

    private static Content parse(File dir) {
        SerContent parsed = ClassFileParseUtilImpl.INSTANCE.startParsingClassFile(dir, dir.getName() + ".xap");
        return DSBObjectMapperKt.toContent(parsed);
    }
}
