/*
 * Checks AEUpdateResource's install hooks on resources/smart/datasource.xml under a home folder.
 * doBeforeInstall copies the file to datasource.xml.backup.ae. doAfterInstall copies the backup
 * back over the installed file and then deletes it, keeping the backup when the copy fails.
 * Without a file or backup, neither hook changes anything.
 */
package nc.pub.ba.update;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class AEUpdateResourceTest {
	@Rule
	public TemporaryFolder home = new TemporaryFolder();

	private final AEUpdateResource update = new AEUpdateResource();

	@Test
	public void datasourceKeptAcrossInstall() throws Exception {
		File config = new File(home.newFolder("resources", "smart"), "datasource.xml");
		File backup = new File(config.getParentFile(), "datasource.xml.backup.ae");
		// The content repeats every byte value 0 to 255 and runs past 2 KiB, so only a byte-exact
		// copy compares equal.
		byte[] kept = new byte[2500];
		for (int i = 0; i < kept.length; i++)
			kept[i] = (byte) i;
		Files.write(config.toPath(), kept);
		String uaphome = home.getRoot().getPath();
		update.doBeforeInstall(uaphome, null, null);
		assertArrayEquals(kept, Files.readAllBytes(backup.toPath()));
		Files.delete(config.toPath());
		// Turning the config path into a directory makes the restore fail, so the backup must
		// still hold the original bytes.
		assertTrue(config.mkdir());
		update.doAfterInstall(uaphome, null, null);
		assertArrayEquals("a failed restore keeps the backup", kept, Files.readAllBytes(backup.toPath()));
		assertTrue(config.delete());
		Files.write(config.toPath(), "<installed/>".getBytes());
		update.doAfterInstall(uaphome, null, null);
		assertArrayEquals(kept, Files.readAllBytes(config.toPath()));
		assertFalse(backup.exists());
	}

	@Test
	public void nothingToKeep() throws Exception {
		String uaphome = home.getRoot().getPath();
		update.doBeforeInstall(uaphome, null, null);
		update.doAfterInstall(uaphome, null, null);
		// Nothing was created under the home folder.
		assertEquals(0, home.getRoot().list().length);
		File config = new File(home.newFolder("resources", "smart"), "datasource.xml");
		Files.write(config.toPath(), "<installed/>".getBytes());
		update.doAfterInstall(uaphome, null, null);
		// Without a backup, the installed file is left as it is.
		assertEquals("<installed/>", new String(Files.readAllBytes(config.toPath())));
	}
}
