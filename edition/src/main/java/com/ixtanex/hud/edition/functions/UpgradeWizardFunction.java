/*
 * Upgrades the installation for the "upgrade-wizard" script function. After the user confirms, it
 * looks up a platform-specific package URL from the settings server and downloads the package on a
 * background thread. It then unzips the package beside the temp file and writes OS scripts that
 * replace the install folder once the application exits. Status, progress and error live under
 * /tmp/upgrade-wizard, and the worker thread writes them only through HUDPlatform.syncExec. The
 * static upgradeInProgress flag blocks a second start; the cancel, missing-URL, download-failure
 * and unpack-failure paths clear it, but a completed run never does. The steps run in a fixed
 * order: fetchUpgradeUrl, downloadUpgrade, unpackUpgrade, restartAfterUpgrade.
 */
package com.ixtanex.hud.edition.functions;

import com.ixtanex.eswt.command.UICommand;
import com.ixtanex.eswt.model.ModelListener;
import com.ixtanex.eswt.model.ModelObject;
import com.ixtanex.eswt.script.IScriptContext;
import com.ixtanex.eswt.script.functions.ESWTFunctionBase;
import com.ixtanex.eswt.widgets.IWidget;
import com.ixtanex.eswt.widgets.windows.AskQuestionDialog;
import com.ixtanex.eswt.widgets.windows.WindowManager;
import com.ixtanex.hud.platform.HUDPlatform;
import com.ixtanex.hud.platform.SettingsServerConfig;
import com.ixtanex.hud.platform.SettingsServerListener;
import com.ixtanex.hud.platform.TestKey;
import com.ixtanex.util.HTTPSResource;
import com.ixtanex.util.ObjectHolder;
import com.ixtanex.util.StringUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

class UpgradeWizardFunction extends ESWTFunctionBase<UICommand>
{
	/**
	 * Appended to Windows script commands so that both their normal and their error output are
	 * discarded.
	 */
	private static final String REDIRECT_SUPPRESS_OUTPUT = " 1>nul 2>&1";

	public static final UpgradeWizardFunction INSTANCE = new UpgradeWizardFunction();

	/**
	 * Static, so the guard covers every command created through the shared INSTANCE.
	 */
	private static AtomicBoolean upgradeInProgress = new AtomicBoolean(false);
	
	private UpgradeWizardFunction()
	{
	}

	@Override
	public UICommand executeN(final IScriptContext context, final ModelListener listener, Object... args)
	{
		// The optional first script argument, converted by toBoolean with false as the default,
		// forces a start. With no arguments, force is false.
		final boolean force = args != null && args.length > 0 ? IScriptContext.Instance.toBoolean(args[0], false) : false;
		return new UICommand()
		{
			@Override
			public boolean execute(IWidget widget)
			{
				try
				{
					// Without force, getAndSet both tests and claims the flag, so of two
					// concurrent starts only the first continues. With force the test is skipped
					// and the flag is not set here, although the later failure paths still clear
					// it.
					if (!force && upgradeInProgress.getAndSet(true) == true)
					{
						return true;
					}

					if (!AskQuestionDialog.openDialog2("Upgrade Required", "Do you want to upgrade HUD lite to HUD pro?", false))
					{
						upgradeInProgress.set(false);
						return true;
					}

					// Removing the node first keeps a previous run's url, status or error out of
					// this run.
					IScriptContext.Instance.remove("[/tmp/upgrade-wizard]");
					IScriptContext.Instance.select("[/tmp/upgrade-wizard]", true);

					fetchUpgradeUrl();

					// fetchUpgradeUrl stores a URL only when credentials exist and the server
					// reply yields one. An absent value ends the wizard here and frees the flag.
					if (IScriptContext.Instance.getProperty("[/tmp/upgrade-wizard/@url]") == null)
					{
						upgradeInProgress.set(false);
						return true;
					}

					IScriptContext.Instance.setProperty("[/tmp/upgrade-wizard/@error]", false);
					final String url = IScriptContext.Instance.getStringProperty("[/tmp/upgrade-wizard/@url]", null);
					// The holders are final so the Runnable below can read credentials that are
					// assigned after the holders are captured.
					final ObjectHolder<String> username = new ObjectHolder<String>();
					final ObjectHolder<String> password = new ObjectHolder<String>();

					ModelObject root = (ModelObject) IScriptContext.Instance.select("[/config]", true);
					username.value = (String) root.getPropertyValue("ircUserPreference");
					password.value = (String) root.getPropertyValue("ircPasswordPreference");
					
					// The test-key credentials replace the stored ones only when both the login
					// and the password test keys are non-empty.
					if (!StringUtils.isEmpty(HUDPlatform.getTestKeyString(TestKey.ForceUpgradeLogin)) &&
						!StringUtils.isEmpty(HUDPlatform.getTestKeyString(TestKey.ForceUpgradePass)))
					{
						username.value = HUDPlatform.getTestKeyString(TestKey.ForceUpgradeLogin);
						password.value = HUDPlatform.getTestKeyString(TestKey.ForceUpgradePass);
					}
					
					// The download runs off the calling thread so that the wizard dialog below can
					// open and show progress while bytes arrive.
					new Thread(new Runnable()
					{
						public void run()
						{
							downloadUpgrade(url, username.value, password.value);
						}
					}).start();

					WindowManager.Instance.showDialog("upgrade-wizard");
				}
				catch (Throwable t)
				{
					HUDPlatform.logException(t);
				}
				return true;
			}
		};
	}

	protected void fetchUpgradeUrl()
	{
		final ObjectHolder<String> username = new ObjectHolder<String>();
		final ObjectHolder<String> password = new ObjectHolder<String>();
		
		HUDPlatform.syncExec(new Runnable()
		{
			public void run()
			{
				ModelObject root = (ModelObject) IScriptContext.Instance.select("[/config]", true);
				username.value = (String) root.getPropertyValue("ircUserPreference");
				password.value = (String) root.getPropertyValue("ircPasswordPreference");
			}
		});
		
		// The checks run in order and a later match overrides an earlier one. When none of the
		// three matches, the Windows tag stays.
		String osTag = "upgrade_url_win";
		
		if (HUDPlatform.isWin32())
		{
			osTag = "upgrade_url_win";
		}
		if (HUDPlatform.isMACOSX())
		{
			osTag = "upgrade_url_osx";
		}
		if (HUDPlatform.isLinux())
		{
			osTag = "upgrade_url_linux";
		}
		
		final String tagName = osTag;
		
		// With either credential empty the server is not asked and no URL is stored.
		if (!StringUtils.isEmpty(username.value) && !StringUtils.isEmpty(password.value))
		{
			SettingsServerConfig.Instance.refreshSettingTrixbox(username.value, password.value, new SettingsServerListener()
			{
				public void applySetings(Document document)
				{
					NodeList urlElements = document.getElementsByTagName(tagName);
					
					String url = null;
					// With the ForceUpgrade test key set, the URL comes from ForceUpgradeURL
					// instead of the document, even when the document has no matching element. A
					// null URL is never stored.
					if (HUDPlatform.getTestKey(TestKey.ForceUpgrade))
					{
						url = HUDPlatform.getTestKeyString(TestKey.ForceUpgradeURL);
					}
					else
					{
						if (urlElements.getLength() == 0)
						{
							return;
						}
						url = ((Element) urlElements.item(0)).getTextContent();					
					}
					
					if (url != null)
					{
						IScriptContext.Instance.setProperty("[/tmp/upgrade-wizard/@url]", url);
					}
				}
			});
		}
	}

	@Override
	public String getName()
	{
		return "upgrade-wizard";
	}

	/**
	 * Streams the package into a temp file with the prefix "HUD", reporting progress, then hands
	 * the file to unpackUpgrade on the same thread. A refused open or any exception sets error,
	 * sets the status to "download error" and clears the flag. The resource and the file stream
	 * are closed in every case.
	 */
	private void downloadUpgrade(String url, String username, String password)
	{
		HTTPSResource res = new HTTPSResource();
		FileOutputStream fos = null;
		try
		{
			if (res.open(url, username, password))
			{				
				final int contentLen = res.getLength();
				
		      BufferedInputStream bis = new BufferedInputStream(res.getInputStream());
		      final File tmpFile = File.createTempFile("HUD", null);
		      fos = new FileOutputStream(tmpFile);
		      int totalBytes = 0;
		      long lastUpdate = System.currentTimeMillis();

		      int n;  
		      byte[] buffer = new byte[8192];
		      // Without a content length (-1) the download ends with the stream.
		      while (totalBytes != contentLen)
		      {
		    	  n = bis.read(buffer, 0, buffer.length);
		    	  // Reaching the end of the stream before contentLen bytes is an error. With a
		    	  // contentLen of 0 the loop never runs, and an empty file goes on to
		    	  // unpackUpgrade.
		    	  if (n == -1)
		    	  {
		    		  if (contentLen < 0)
		    		  {
		    			  break;
		    		  }
		    		  throw new IOException("Download ended after " + totalBytes + " of " + contentLen + " bytes");
		    	  }
		    	  
		    	  fos.write(buffer, 0, n);
		    	  fos.flush();
		    	  
		    	  totalBytes += n;
		    	  // The Runnable needs a final copy of the running total.
		    	  final int downloadedSoFar = totalBytes;
		    	  
		    	  // The model is updated only after more than 500 ms since the previous update, so
		    	  // with reads every 100 ms roughly every sixth chunk reports.
		    	  if (System.currentTimeMillis() - lastUpdate > 500)
		    	  {
		    		  HUDPlatform.syncExec(new Runnable()
		    		  {
			    				public void run()
								{
									IScriptContext.Instance.setProperty("[/tmp/upgrade-wizard/@status]", "downloading");
									// Integer division gives whole kilobytes: 5,242,880 of
									// 10,485,760 bytes reads "5120KB of 10240KB downloaded", and
									// an unknown length of -1 shows as 0KB.
									IScriptContext.Instance.setProperty("[/tmp/upgrade-wizard/@progress]", downloadedSoFar / 1024 + "KB of " + contentLen / 1024 + "KB downloaded");
								}
		    		  });
		    		  lastUpdate = System.currentTimeMillis();
		    	  }
		      }

		      // The file is closed before unpacking so that all bytes are on disk; the second
		      // close in finally then has no further effect.
		      fos.close(); 
		      
		      HUDPlatform.syncExec(new Runnable()
		      {
					public void run()
					{
						IScriptContext.Instance.setProperty("[/tmp/upgrade-wizard/@status]", "download complete");
					}
		      });

		      unpackUpgrade(tmpFile.getAbsolutePath());
			}
			else
			{
		      upgradeInProgress.set(false);
		      HUDPlatform.syncExec(new Runnable()
		      {
					public void run()
					{
						IScriptContext.Instance.setProperty("[/tmp/upgrade-wizard/@error]", true);
						IScriptContext.Instance.setProperty("[/tmp/upgrade-wizard/@status]", "download error");
					}
		      });
			}
		}
		catch (Exception e)
		{
			HUDPlatform.logException(e);
			upgradeInProgress.set(false);
			HUDPlatform.syncExec(new Runnable()
			{
				public void run()
				{
					IScriptContext.Instance.setProperty("[/tmp/upgrade-wizard/@error]", true);
					IScriptContext.Instance.setProperty("[/tmp/upgrade-wizard/@status]", "download error");
				}
		      });
		}
		finally
		{
			res.close();
			close(fos);
		}
	}

	/**
	 * Extracts each zip entry into a HUDupgrade folder beside the package, deletes the package and
	 * passes that folder's path, ending in a separator, to restartAfterUpgrade. Any exception,
	 * including an entry rejected by resolveEntry, aborts with "Unpack error" and clears the flag.
	 */
	private void unpackUpgrade(String pathToPackage)
	{
		HUDPlatform.syncExec(new Runnable()
		{
			public void run()
			{
				IScriptContext.Instance.setProperty("[/tmp/upgrade-wizard/@progress]", "");
				IScriptContext.Instance.setProperty("[/tmp/upgrade-wizard/@status]", "Unpacking...");
			}
		});

		ZipInputStream zip = null;
		FileOutputStream fos = null;
		try
		{
			File packageFile = new File(pathToPackage);
			zip = new ZipInputStream(new FileInputStream(packageFile));
			ZipEntry entry = null;
			
			int size = 1024;
			
			String outDir = packageFile.getParentFile().getAbsolutePath() + File.separator + "HUDupgrade" + File.separator;
			File targetDir = new File(outDir);
			// Only one level is created because the parent is the temp file's existing folder. A
			// folder left by an earlier run is reused.
			targetDir.mkdir();
			
			byte[] buffer = new byte[size];
			while ((entry = zip.getNextEntry()) != null)
			{
				if (!entry.isDirectory())
				{
					String name = entry.getName();
					File file = resolveEntry(targetDir, name);
					// Parent folders are created for each file because an archive can list a file
					// before its directory entry, or without one.
					file.getParentFile().mkdirs();
	
					fos = new FileOutputStream(file);
					BufferedOutputStream bos = new BufferedOutputStream(fos, size);
	
					int n;
					// On a ZipInputStream, read returns -1 at the end of the current entry, so
					// this loop copies exactly one file.
					while ((n = zip.read(buffer, 0, size)) != -1)
					{
						bos.write(buffer, 0, n);
					}
					
					bos.flush();
					// Closing the buffered stream also closes fos before the next entry reassigns
					// it.
					bos.close();
				}
				else
				{
					File newFolder = resolveEntry(targetDir, entry.getName());
					newFolder.mkdir();
				}
			}
			zip.close();
			packageFile.delete();
			
			HUDPlatform.syncExec(new Runnable()
			{
				public void run()
				{
					IScriptContext.Instance.setProperty("[/tmp/upgrade-wizard/@status]", "Unpack complete");
				}
			});
	
			restartAfterUpgrade(outDir);
		}
		catch (Exception e)
		{
			HUDPlatform.logException(e);
			upgradeInProgress.set(false);
			HUDPlatform.syncExec(new Runnable()
			{
				public void run()
				{
					IScriptContext.Instance.setProperty("[/tmp/upgrade-wizard/@error]", true);
					IScriptContext.Instance.setProperty("[/tmp/upgrade-wizard/@status]", "Unpack error");
				}
			});
		}
		finally
		{
			close(fos);
			close(zip);
		}
	}

	/**
	 * Closes a possibly null stream and logs any IOException instead of throwing it, which suits
	 * the finally blocks above.
	 */
	private static void close(java.io.Closeable stream)
	{
		try
		{
			if (stream != null)
			{
				stream.close();
			}
		}
		catch (IOException e)
		{
			HUDPlatform.logException(e);
		}
	}

	/**
	 * Rejects an entry whose canonical path falls outside targetDir. For example, "../x" under
	 * /tmp/HUDupgrade resolves to /tmp/x, which lacks the "/tmp/HUDupgrade/" prefix and throws.
	 * The appended separator also stops a sibling such as /tmp/HUDupgradeX from passing.
	 */
	private static File resolveEntry(File targetDir, String name) throws IOException
	{
		File file = new File(targetDir, name);
		String base = targetDir.getCanonicalPath() + File.separator;
		if (!file.getCanonicalPath().startsWith(base))
		{
			throw new IOException("Entry is outside of the target directory: " + name);
		}
		return file;
	}

	/**
	 * On Windows or Mac OS X, writes two scripts and registers a shutdown hook that launches them.
	 * It then shows a restart status for two seconds and runs close-app(). On any other platform
	 * it does nothing.
	 */
	private void restartAfterUpgrade(String unpackedPath)
	{
		if (HUDPlatform.isWin32())
		{
			String workDir = HUDPlatform.getInstallPath().getAbsolutePath();
			// A trailing separator is dropped so that ".old" extends the folder name: "X:\HUD\"
			// becomes "X:\HUD", and its backup becomes "X:\HUD.old".
			if (workDir.endsWith("\\") || workDir.endsWith("/"))
			{
				workDir = workDir.substring(0, workDir.length() - 1);
			}
			
			try
			{
				File tempFile = File.createTempFile("HUD", ".cmd");
				PrintStream ps = new PrintStream(tempFile);
				
				String launchPath = null;
				
				if (HUDPlatform.isVista())
				{
					// On Vista the launch folder comes from the entry after "-launcher" in the
					// newline-separated eclipse.commands property, with the trailing "\HUD.exe"
					// cut off, so "X:\dir\HUD.exe" gives "X:\dir". Without such an entry, the
					// install path is used.
					String[] launchParams = System.getProperty("eclipse.commands").split("\n");
					boolean doSet = false;
					for (int i = 0; i < launchParams.length; i++)
					{
						if (StringUtils.equals(launchParams[i], "-launcher"))
						{
							if (i + 1 != launchParams.length)
							{
								String p = launchParams[i + 1];
								p = p.substring(0, p.length() - "\\HUD.exe".length());
								doSet = true;
								launchPath = p;
								break;
							}
						}	
					}
						
					if (!doSet)
					{
						launchPath = HUDPlatform.getInstallPath().getAbsolutePath();
					}
				}
				else
				{
					launchPath = HUDPlatform.getInstallPath().getAbsolutePath();
				}
				
				
				ps.println("@echo off");
				// The main script deletes the previous backup, renames the install folder to the
				// backup, copies the unpacked files in and starts HUD.exe from the launch folder.
				ps.println("rd /S /Q \"" + workDir + ".old\"" + REDIRECT_SUPPRESS_OUTPUT);
				ps.println(":try");
				ps.println("move /y \"" + workDir + "\" \""+ workDir + ".old\"" + REDIRECT_SUPPRESS_OUTPUT);
				// The move is retried until the install folder no longer holds startup.jar, so the
				// copy starts only after the old folder has been moved away.
				ps.println("if exist \"" + workDir + "\\startup.jar\" goto try");
				ps.println("echo Updating...");
				// xcopy copies subfolders and hidden files, overwrites read-only files and never
				// prompts.
				ps.println("xcopy \"" + unpackedPath + "*\" \""+ workDir + "\\\" /e /i /q /g /h /r /y" + REDIRECT_SUPPRESS_OUTPUT);
				ps.println("echo Update complete");
				ps.println("cd \"" + launchPath + "\"");
				ps.println("start HUD.exe");
				ps.println("exit");
				ps.flush();
				ps.close();
				
				String cmd = tempFile.getName();

				// A second script starts the main script by file name from the temp folder through
				// start, so it runs as a separate process.
				tempFile = File.createTempFile("HUD", ".cmd");
				ps = new PrintStream(tempFile);
				ps.println("cd \"" + tempFile.getParent() + "\"");
				ps.println("start /D \"" + tempFile.getParent() + "\" " + cmd);
				ps.flush();
				ps.close();
				
				final String launchCommand = "cmd.exe /K \"" + tempFile.getAbsolutePath() + "\"";
				
				// the update script runs once the application has exited
				Runtime.getRuntime().addShutdownHook(new Thread()
				{
					@Override
					public void run()
					{
						try
						{
							Runtime.getRuntime().exec(launchCommand);
							// The hook waits three seconds after starting the script before it
							// returns.
							Thread.sleep(3000);
						}
						catch (Exception e)
						{
							e.printStackTrace();
						}
					}
				});
					      				    
				HUDPlatform.syncExec(new Runnable()
				{

					public void run()
					{
						IScriptContext.Instance.setProperty("[/tmp/upgrade-wizard/@status]", "Restaring HUD...");
					}					
				});

				// The pause keeps "Restaring HUD..." visible before close-app() ends the
				// application and triggers the hook.
				try
				{
					Thread.sleep(2000);
				}
				catch (InterruptedException e)
				{
				}
				
				HUDPlatform.syncExec(new Runnable()
			    {
					public void run()
					{
					    UICommand command = (UICommand) IScriptContext.Instance.select("close-app()");
					    command.execute(null);	
					}
			    });    
			}
			catch (IOException e)
			{
				HUDPlatform.logException(e);
			}
		}
		else if (HUDPlatform.isMACOSX())
		{
			String workDir = HUDPlatform.getInstallPath().getAbsolutePath();
			if (workDir.endsWith("\\") || workDir.endsWith("/"))
			{
				workDir = workDir.substring(0, workDir.length() - 1);
			}
			
			try
			{
				File tempFile = File.createTempFile("HUD", ".sh");
				PrintStream ps = new PrintStream(tempFile);
				
				ps.println("#!/bin/bash");
				// The main script removes any old backup and then repeats the move into
				// workDir.old until workDir no longer exists. It recreates the folder, copies the
				// unpacked files in, makes the launcher executable and starts it with the
				// startup.jar and keyring arguments.
				ps.println("exist=true;");
				ps.println("if [ -e " + workDir + ".old ]");
				ps.println("then");
				ps.println("rm -rf " + workDir + ".old");
				ps.println("fi");
				ps.println("while $exist; do");
				ps.println("if [ -e " + workDir + " ]");
				ps.println("then");
				ps.println("mv " + workDir  + " " + workDir + ".old");
				ps.println("else");					
				ps.println("exist=false");
				ps.println("fi");
				ps.println("done");
				ps.println("mkdir " + workDir);
				ps.println("cp -R " + unpackedPath + "* " + workDir);
				ps.println("cd " + workDir);
				ps.println("chmod 777 HUD.app/Contents/MacOS/eclipse");
				ps.println("./HUD.app/Contents/MacOS/eclipse -startup ../../../startup.jar -keyring ~/.hud_keyring -consoleLog -showlocation 1");
				ps.flush();
				ps.close();
				
				final String cmd = tempFile.getName();

				// The wrapper makes the main script executable and runs it with bash; the chmod
				// below makes the wrapper itself executable right away.
				tempFile = File.createTempFile("HUD", ".sh");
				ps = new PrintStream(tempFile);
				ps.println("cd \"" + tempFile.getParent() + "\"");
				ps.println("chmod 777 " + cmd);
				ps.println("bash " + cmd);
				ps.flush();
				ps.close();
				
				Runtime.getRuntime().exec("chmod 777 " + tempFile.getAbsolutePath());
				final String launchCommand = "bash " + tempFile.getAbsolutePath();
				
				// the update script runs once the application has exited
				Runtime.getRuntime().addShutdownHook(new Thread()
				{
					@Override
					public void run()
					{
						try
						{
							Runtime.getRuntime().exec(launchCommand);
							Thread.sleep(1000);
						}
						catch (Exception e)
						{
							e.printStackTrace();
						}
					}
				});

				HUDPlatform.syncExec(new Runnable()
				{

					public void run()
					{
						IScriptContext.Instance.setProperty("[/tmp/upgrade-wizard/@status]", "Restaring HUD...");
					}					
				});

				try
				{
					Thread.sleep(2000);
				}
				catch (InterruptedException e)
				{
				}
				
				HUDPlatform.syncExec(new Runnable()
			    {
					public void run()
					{
					    UICommand command = (UICommand) IScriptContext.Instance.select("close-app()");
					    command.execute(null);	
					}
			    });    
			}
			catch (IOException e)
			{
				HUDPlatform.logException(e);
			}
		}
	}
}
