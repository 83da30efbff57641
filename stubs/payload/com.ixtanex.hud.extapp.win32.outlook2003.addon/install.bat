# Stand-in for the add-on's DLL registration script: registers the OutlookHUD.AddinDesigner add-in
# for Outlook in the registry tree ($HUD_REGISTRY) and loads it at start (LoadBehavior 3).
key="${HUD_REGISTRY:-registry}/HKEY_CURRENT_USER/Software/Microsoft/Office/Outlook/Addins/OutlookHUD.AddinDesigner"
[ -f OutlookHUD.dll ] || exit 1
mkdir -p "$key" && printf 3 > "$key/LoadBehavior"
