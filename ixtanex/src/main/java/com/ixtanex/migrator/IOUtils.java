/*
 * Static file helpers used by the migrators. They cover copying, recursive deletion with a walker
 * that deletes nothing, whole-file text read, replace and write, and zip extraction that can
 * filter entries by OS and checks that each target stays under the output root. Many methods catch
 * every Throwable and print its stack trace. Deletion methods report failure through a boolean,
 * while the text and unzip methods rethrow an IOException carrying only the original message.
 * replaceInFile reads through readFully and writes through writeFully, both in the platform
 * default charset. unzipFileForOs asks checkOs for each entry, and checkOs reads the OS from a
 * bundle name with MigratorUtils.getOs.
 */
package com.ixtanex.migrator;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.Writer;
import java.nio.channels.FileChannel;
import java.util.Collection;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class IOUtils
{
    /**
     * Copy data from one file object to another.
     *
     * @param source
     *            Source file
     * @param dest
     *            Destination file
     * @return true if copy complete successful, else false
     * @throws IOException
     *             if apear internal failure in own function
     */
    public static boolean copy(final File source, final File dest)
        throws IOException
    {
        // Both channels start null so the finally block can run even when the method returns
        // before opening them; safeClose catches and prints the resulting NullPointerException.
        FileChannel in = null;
        FileChannel out = null;

        try
        {
            // An existing destination is removed first so that createNewFile can report whether a
            // fresh file was made; if that delete fails, createNewFile returns false and the copy
            // ends with false.
            if (dest.exists())
            {
                dest.delete();
            }

            final boolean result = dest.createNewFile();

            // file not create
            if (!result)
            {
                return false;
            }

            in = new FileInputStream(source).getChannel();
            out = new FileOutputStream(dest).getChannel();
            // One channel transfer may move fewer bytes than asked, so it is repeated until the
            // whole source is copied.
            final long size = in.size();
            // An empty source skips the loop, leaving an empty destination and returning true.
            for (long position = 0; position < size;)
            {
                position += in.transferTo(position, size - position, out);
            }
        }
        catch (Throwable e)
        {
            // Any failure, including a missing source, is printed and reported as false instead of
            // being thrown.
            e.printStackTrace();

            return false;
        }
        finally
        {
            safeClose(in);
            safeClose(out);
        }

        return true;
    }

    /**
     * recursive delete directory. Return false if any component could not delete.
     */
    public static boolean deleteDir(File dir)
    {
        // Failures from every child and from the directory itself are gathered here with &=, so
        // one failure anywhere makes the result false while the walk still continues over the
        // remaining entries.
        boolean success = true;

        try
        {
            // A null argument counts as already deleted.
            if (dir == null)
            {
                return true;
            }

            final String absolutePath = dir.getAbsolutePath();

            // A plain file skips this block and goes straight to the delete below.
            if (dir.isDirectory())
            {
                try
                {
                    final String[] children = dir.list();

                    // list() gives null when the directory cannot be read; then only a message is
                    // printed and the delete below decides the result.
                    if (children != null)
                    {
                        for (int i = 0; i < children.length; i++)
                        {
                            try
                            {
                                success &= deleteDir(new File(dir, children[i]));
                            }
                            catch (Throwable e)
                            {
                                success = false;
                                e.printStackTrace();
                            }
                        }
                    }
                    else
                    {
                        System.out.println("dir.list() return null DIR=" + absolutePath);
                    }
                }
                catch (Throwable e)
                {
                    // Errors while listing are only printed; if children remain, the directory's
                    // own delete fails and that sets the result.
                    e.printStackTrace();
                }
            }

            // The directory is now empty so delete it
            boolean deleted;

            try
            {
                deleted = dir.delete();
            }
            catch (Throwable e)
            {
                deleted = false;
                e.printStackTrace();
            }

            System.out.println("Delete dir: " + absolutePath + " : " + deleted);

            // Anything that could not be deleted is renamed aside with .old appended, for example
            // plugins to plugins.old, so its original name is free; the result stays false whether
            // or not the rename works.
            if (!deleted)
            {
                try
                {
                    dir.renameTo(new File(dir.getParent(), dir.getName() + ".old"));
                }
                catch (Throwable e)
                {
                    success = false;
                    e.printStackTrace();
                }
            }

            success &= deleted;
        }
        catch (Throwable e)
        {
            // Anything escaping the inner handlers is printed and leaves the result as gathered so
            // far.
            e.printStackTrace();
        }

        return success;
    }

    /** Walks the directory tree without deleting anything; returns false on an unexpected error. */
    public static boolean deleteDirImmitation(File dir)
    {
        boolean success = true;

        try
        {
            // A null dir throws inside the try and gives false.
            if (dir.isDirectory())
            {
                final String[] children = dir.list();

                if (children != null)
                {
                    for (int i = 0; i < children.length; i++)
                    {
                        if (children[i] != null)
                        {
                            success &= deleteDirImmitation(new File(dir, children[i]));
                        }
                        else
                        {
                            System.out.println("children[i] = null");
                        }
                    }
                }
            }
        }
        catch (Throwable e)
        {
            success = false;
            e.printStackTrace();
        }

        return success;
    }

    /**
     * Appends the whole file to sb using tmp as the read buffer, in the platform default charset;
     * sb is not cleared first, so earlier contents stay in front, and a zero-length tmp reads
     * nothing.
     */
    public static void readFully(final File file, final StringBuilder sb, final char[] tmp)
        throws IOException
    {
        // read text to a string
        FileReader reader = null;

        try
        {
            reader = new FileReader(file);

            int r = 0;

            while ((r = reader.read(tmp)) > 0)
            {
                sb.append(tmp, 0, r);
            }
        }
        finally
        {
            safeClose(reader);
        }
    }

    /**
     * Same loop for a stream; closing the reader also closes the given stream, so it cannot be
     * used afterwards.
     */
    public static void readFully(InputStream is, StringBuilder sb, char[] tmp)
        throws IOException
    {
        InputStreamReader reader = null;

        try
        {
            reader = new InputStreamReader(is);
            int r = 0;

            while ((r = reader.read(tmp)) > 0)
            {
                sb.append(tmp, 0, r);
            }
        }
        finally
        {
            safeClose(reader);
        }
    }

    /**
     * Only the first occurrence of pattern is replaced, so a file holding it twice keeps the
     * second copy; when pattern is absent the file is not rewritten at all.
     */
    public static void replaceInFile(final File file, final String pattern,
        final String replacement)
        throws IOException
    {
        try
        {
            final StringBuilder sb = new StringBuilder();

            readFully(file, sb, new char[256]);

            // replace string
            final int idx = sb.indexOf(pattern);

            if (idx < 0)
            {
                return;
            }

            sb.replace(idx, idx + pattern.length(), replacement);

            // write back to file
            writeFully(file, sb);
        }
        catch (final Throwable e)
        {
            e.printStackTrace();
            // Any failure, including a missing file, is printed and rethrown as an IOException
            // carrying only the original message.
            throw new IOException(e.getMessage());
        }
    }

    /**
     * Accepts a null channel: the NullPointerException is caught and printed, which copy relies on
     * when it returns before opening its channels.
     */
    private static void safeClose(FileChannel in)
        throws IOException
    {
        try
        {
            in.close();
        }
        catch (final Throwable e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Same pattern for streams, readers and writers: any failure, including a null argument, is
     * printed and swallowed.
     */
    public static void safeClose(InputStream is)
    {
        try
        {
            is.close();
        }
        catch (Throwable e)
        {
            e.printStackTrace();
        }
    }

    public static void safeClose(Reader reader)
    {
        try
        {
            reader.close();
        }
        catch (Throwable e)
        {
            e.printStackTrace();
        }
    }

    public static void safeClose(Writer writer)
    {
        try
        {
            writer.close();
        }
        catch (Throwable e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Deletes the file and then writes sb in the platform default charset, replacing all previous
     * contents; the writer opens in overwrite mode, so a failed delete still leaves only the new
     * text.
     */
    public static void writeFully(File file, StringBuilder sb)
        throws IOException
    {
        FileWriter writer = null;

        try
        {
            file.delete();
            writer = new FileWriter(file, false);
            writer.write(sb.toString());
        }
        finally
        {
            safeClose(writer);
        }
    }

    /**
     * Copies in 8 KB chunks until read returns -1 and closes neither stream; on a ZipInputStream,
     * -1 marks the end of the current entry, which is how the unzip methods copy one entry at a
     * time.
     */
    public static void pipe(InputStream in, OutputStream out)
        throws IOException
    {
        byte buffer[] = new byte[8192];

        for (int count = in.read(buffer); count >= 0; count = in.read(buffer))
        {
            out.write(buffer, 0, count);
        }
    }

    public static void unzipFile(File zippedFile, File outRoot)
        throws IOException
    {
        ZipInputStream zis = new ZipInputStream(new BufferedInputStream(
            new FileInputStream(zippedFile)));
        try
        {
            for (ZipEntry entry = zis.getNextEntry(); entry != null; entry = zis.getNextEntry())
            {
                String name = entry.getName();
                // Directory entries are skipped; folders are created from each file's parent
                // instead, so empty directories in the archive are not recreated.
                if (entry.isDirectory())
                {
                    continue;
                }
                // resolveEntry rejects a name that would land outside outRoot, such as ../x,
                // before anything is written.
                File destFile = resolveEntry(outRoot, name);
                destFile.getParentFile()
                    .mkdirs();
                BufferedOutputStream out = new BufferedOutputStream(new FileOutputStream(destFile));
                try
                {
                    IOUtils.pipe(zis, out);
                    out.flush();
                }
                finally
                {
                    out.close();
                }
            }
        }
        catch (Throwable e)
        {
            // Any failure ends the extraction and is rethrown as an IOException with only the
            // message; files already written stay on disk.
            e.printStackTrace();
            throw new IOException(e.getMessage());
        }
        finally
        {
            safeClose(zis);
        }
    }

    /**
     * Registers a ShutdownHookerDeleteDir for the given files; registration errors, such as one
     * raised while the JVM is already shutting down, are printed and ignored.
     */
    public static void deleteOnExit(Collection<File> deleteFiles)
    {
        try
        {
            Runtime.getRuntime()
                .addShutdownHook(new ShutdownHookerDeleteDir(deleteFiles));
        }
        catch (final Throwable e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Deletes each direct child of root except exceptFile, compared by path with File.equals, so
     * exceptFile must be built from the same root as the callers do with new File(root, name); a
     * missing root makes listFiles return null, the loop throws, and only messages are printed.
     */
    public static void deleteAllExcept(File root, File exceptFile)
    {
        try
        {

            for (final File file : root.listFiles())
            {
                if (!file.equals(exceptFile))
                {
                    deleteDir(file);
                }
            }
        }
        catch (final Throwable e)
        {
            e.printStackTrace();
            System.out.println("deleteAllExcept(" + root.getAbsoluteFile() + ", " + exceptFile);
        }
    }

    /**
     * A null collection is skipped; each element is deleted on its own and the results are
     * discarded.
     */
    public static void deleteDir(Collection<File> deleteFiles)
    {
        try
        {
            if (deleteFiles != null)
            {
                for (final File file : deleteFiles)
                {
                    deleteDir(file);
                }
            }
        }
        catch (final Throwable e)
        {
            e.printStackTrace();
        }
    }

    public static void unzipFileForOs(File zippedFile, File root, String os)
        throws IOException
    {
        unzipFileForOs(zippedFile, root, os, false);
    }

    /**
     * With immitation set, every accepted entry is written and then deleted at once, so the whole
     * archive is read and each target is written once without leaving files behind.
     */
    private static void unzipFileForOs(File zippedFile, File root, String os, boolean immitation)
        throws IOException
    {
        ZipInputStream zis = new ZipInputStream(new BufferedInputStream(
            new FileInputStream(zippedFile)));
        try
        {
            for (ZipEntry entry = zis.getNextEntry(); entry != null; entry = zis.getNextEntry())
            {
                String name = entry.getName();
                if (entry.isDirectory())
                {
                    continue;
                }
                // Entries for another OS are printed by name and skipped.
                if (!checkOs(name, os))
                {
                    System.out.println(name);
                    continue;
                }
                File destFile = resolveEntry(root, name);
                destFile.getParentFile()
                    .mkdirs();
                BufferedOutputStream out = new BufferedOutputStream(new FileOutputStream(destFile));
                try
                {
                    IOUtils.pipe(zis, out);
                    out.flush();
                }
                finally
                {
                    out.close();
                }

                if (immitation)
                {
                    destFile.delete();
                }
            }
        }
        catch (Throwable e)
        {
            e.printStackTrace();
            throw new IOException(e.getMessage());
        }
        finally
        {
            safeClose(zis);
        }
    }

    /**
     * Compares canonical paths, adding a trailing separator to the root so that a sibling such as
     * /out-x does not count as inside /out; root /out with name ../x resolves to /x, which lacks
     * the /out/ prefix and throws.
     */
    private static File resolveEntry(File root, String name)
        throws IOException
    {
        final File destFile = new File(root, name);
        final String rootPath = root.getCanonicalPath();
        final String prefix = rootPath.endsWith(File.separator) ? rootPath : rootPath + File.separator;

        if (!destFile.getCanonicalPath().startsWith(prefix))
        {
            throw new IOException("Zip entry is outside of the target directory: " + name);
        }

        return destFile;
    }

    public static void immitateUnzip(File zippedFile, File root, String os)
        throws IOException
    {
        unzipFileForOs(zippedFile, root, os, true);
    }

    /**
     * A null or blank os accepts every entry. Under plugins or features, the text after the folder
     * and its separator goes to MigratorUtils.getOs, which keeps the part before the first '_' and
     * returns the component before its last dot, so plugins/com.a.win32.x86_1.0/f gives win32. A
     * bundle with no recognised OS is shared and accepted. The three Windows .new root files pass
     * only for win32, and any other name passes.
     */
    public static boolean checkOs(String fullName, String os)
        throws IOException
    {
        if ((os == null) || (os.trim()
            .length() == 0))
        {
            return true;
        }

        if (fullName.startsWith("plugins"))
        {
            String entryOs = MigratorUtils.getOs(fullName.substring("plugins".length() + 1));

            if ((entryOs == null) || entryOs.equals(os))
            {
                // if can't extract os (common plugins) or extracted os
                // equals params return true, else return false.
                return true;
            }

            return false;
        }

        if (fullName.startsWith("features"))
        {
            String entryOs = MigratorUtils.getOs(fullName.substring("features".length() + 1));

            if ((entryOs == null) || entryOs.equals(os))
            {
                // if can't extract os (common plugins) or extracted os
                // equals params return true, else return false.
                return true;
            }

            return false;
        }

        if ("HUD.exe.new".equals(fullName))
        {
            return "win32".equals(os);
        }

        if ("hudtapi_jni.dll.new".equals(fullName))
        {
            return "win32".equals(os);
        }

        if ("hudtapi_uninstaller.exe.new".equals(fullName))
        {
            return "win32".equals(os);
        }

        return true;
    }
}
