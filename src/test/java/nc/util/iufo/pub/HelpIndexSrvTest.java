package nc.util.iufo.pub;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class HelpIndexSrvTest {
	@ClassRule
	public static TemporaryFolder home = new TemporaryFolder();

	@BeforeClass
	public static void ncHomeWithHelpIndex() throws Exception {
		File resources = home.newFolder("resources");
		Files.write(new File(resources, "HelpIndex.properties").toPath(), String.join("\n",
				"repAction.do,save=save.html", "repAction.do&uniqueId$3,save=save3.html", "repAction.do=rep.html",
				"emptyAction.do=", "noaction=plain.html").getBytes("ISO-8859-1"));
		System.setProperty("nc.home", home.getRoot().getPath());
	}

	@Test
	public void helpFileOfAnAction() {
		HelpIndexSrv srv = HelpIndexSrv.getSingleton();
		// method=execute, or no method at all, falls back to the action's own key. method=load, an
		// empty value and an unknown action give 00.html, and a query with no action uses the
		// noaction key.
		String[][] cases = { { "?action=repAction.do&method=save", "save.html" },
				{ "?action=repAction.do&method=save&uniqueId=3", "save3.html" },
				{ "?action=repAction.do&uniqueId=3&method=save", "save3.html" },
				{ "?action=repAction.do&method=execute", "rep.html" }, { "?action=repAction.do", "rep.html" },
				{ "?action=repAction.do&method=load", "00.html" }, { "?action=emptyAction.do", "00.html" },
				{ "?action=otherAction.do", "00.html" }, { "?method=execute", "plain.html" } };
		for (String[] c : cases)
			assertEquals(c[0], "/help/simpchn/iufo/" + c[1], srv.getHelpFileName(c[0], "simpchn"));
		assertNull(srv.getHelpFileName(null, null));
	}
}
