# Stand-in for the add-on's uninstall script: removes the OutlookHUD.AddinDesigner add-in from the
# registry tree ($HUD_REGISTRY).
rm -rf "${HUD_REGISTRY:-registry}/HKEY_CURRENT_USER/Software/Microsoft/Office/Outlook/Addins/OutlookHUD.AddinDesigner"
