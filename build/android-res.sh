#!/usr/bin/env bash
# Android part of a plain-Maven build; maven-antrun-plugin calls it in generate-sources.
#  1. unpacks every resolved AAR; puts the classes.jar (and libs/*.jar) of compile/runtime AARs
#     into target/classes and those of test-scope AARs into target/test-classes
#  2. rewrites copies of the AARs' and the app's res/ (made for aapt2) so that Debian's aapt v1 (Android 10) takes them
#  3. compiles (a copy of) src/main/res + every AAR's res/ + src/main/assets with aapt into target/resources.ap_,
#     with R.java for the app package and for every library package that has an R.txt
#  4. writes com/android/tools/test_config.properties (read by Robolectric) into target/test-classes
# Usage: android-res.sh <basedir> <build-dir> <main AARs, ':'-separated> <test AARs, ':'-separated>
# Needs: apt-get install -y aapt android-framework-res   (unzip and perl are used when present)
set -euo pipefail
base=$1 out=$2 main_aars=${3:-} test_aars=${4:-}
framework=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt >/dev/null || { echo "aapt not found: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$framework" ] || { echo "$framework not found: apt-get install -y android-framework-res" >&2; exit 1; }

extract() { # extract <zip> <dir>
  mkdir -p "$2"
  if command -v unzip >/dev/null; then unzip -qo "$1" -d "$2"; else (cd "$2" && jar xf "$1"); fi
}
unpack() { # unpack <':'-list of AARs> <dir for classes>
  local f d j files
  IFS=: read -r -a files <<< "$1"
  for f in "${files[@]}"; do
    [ -n "$f" ] || continue
    d=$aars/$(basename "$f" .aar)
    extract "$f" "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && extract "$j" "$2"; done
    rm -f "$2/META-INF/MANIFEST.MF"
  done
  return 0
}
aars=$out/aars
rm -rf "$aars"; mkdir -p "$aars"
unpack "$main_aars" "$out/classes"
res_aars=$(ls "$aars")                      # only compile/runtime AARs take part in the resources
unpack "$test_aars" "$out/test-classes"

# the app's res/ gets the same treatment (it was written for aapt2 too): compile a copy of it
rm -rf "$out/app-res"; cp -r "$base/src/main/res" "$out/app-res"

# Rewrites (of the copies) that keep the meaning of the resources:
#  <id name="x"/>                       -> <item type="id" name="x"/>             aapt v1 has no <id> tag
#  <attr name="android:x" format=".."/>  -> <attr name="android:x"/>              aapt v1: "already defined"
#  <dimen name="x">30%</dimen>          -> <item type="dimen" format="fraction">  aapt v1: "Fraction types not allowed"
#  <macro name="m">v</macro>, @macro/m  -> v in place of @macro/m                aapt v1 has no macros (material >= 1.7)
#  ="@id/x" outside values/             -> ="@+id/x"                             aapt v1 rejects forward references
find "$aars" "$out/app-res" -path '*res/values*/*.xml' -print0 | xargs -0 -r perl -0777 -ne \
  'while (/<macro name="([^"]+)">(.*?)<\/macro>/gs) { print "$1\t$2\n" }' > "$out/aar-macros.tsv"
find "$aars" "$out/app-res" -path '*res/*/*.xml' ! -path '*res/raw*' -print0 | MACROS="$out/aar-macros.tsv" xargs -0 -r perl -0777 -pi -e '
  BEGIN { local $/ = "\n"; open(my $f, "<", $ENV{MACROS}) or die; while (<$f>) { chomp; my ($k, $v) = split /\t/, $_, 2; $m{$k} = $v } }
  s#<macro name="[^"]+">.*?</macro>\s*##gs;
  for my $i (1..5) { last unless s#\@macro/([A-Za-z0-9_.]+)#exists $m{$1} ? $m{$1} : "\@macro/$1"#ge }
  s#<id name="([^"]+)"\s*/>#<item type="id" name="$1"/>#g;
  s/<attr\b([^>]*?)\s+format="[^"]*"([^>]*name="android:[^"]*")/<attr$1$2/g;
  s/<attr\b([^>]*name="android:[^"]*"[^>]*?)\s+format="[^"]*"/<attr$1/g;
  s#<dimen name="([^"]+)">(\s*-?[0-9.]+%p?\s*)</dimen>#<item name="$1" type="dimen" format="fraction">$2</item>#g;
  s/="\@id\//="\@+id\//g unless $ARGV =~ m{res/values};'
# Lossy, needed from androidx.core 1.7 / material 1.6 on: framework-res.apk is API 29, so API 30+ resources
# (@android:color/system_*, android:lStar) can't be linked. Drop the -v30..-v99 resource folders (the app then
# sees the pre-API-30 variants, also when Robolectric runs sdk 35) and turn the styleable entry android:lStar
# into an app attribute of the same R field name (R.styleable.ColorStateListItem_android_lStar stays; never set).
dropped=$(find "$aars" "$out/app-res" -type d -regextype posix-extended -regex '.*(/res|/app-res)/[^/]+-v[3-9][0-9]' -prune -print -exec rm -rf {} + | wc -l)
find "$aars" "$out/app-res" -path '*res/values*/*.xml' -print0 | xargs -0 -r perl -pi -e 's#<attr name="android:lStar"\s*/>#<attr name="android_lStar" format="float"/>#g'

args=(-S "$out/app-res")                   # first -S wins: the app overrides the libraries
pkgs=()
for n in $res_aars; do
  d=$aars/$n
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && args+=(-S "$d/res")
  if [ -s "$d/R.txt" ] && [ -f "$d/AndroidManifest.xml" ]; then   # the library's code uses its R class
    pkgs+=("$(tr '\n' ' ' < "$d/AndroidManifest.xml" | sed -n 's/.*<manifest[^>]*package="\([^"]*\)".*/\1/p')")
  fi
done
extra=$( ((${#pkgs[@]})) && printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: - || true)
gen=$out/generated-sources/r
rm -rf "$gen"; mkdir -p "$gen"
assets=(); [ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" "${args[@]}" "${assets[@]}" \
  -I "$framework" -J "$gen" ${extra:+--extra-packages "$extra"} \
  -F "$out/resources.ap_"

pkg=$(tr '\n' ' ' < "$base/src/main/AndroidManifest.xml" | sed -n 's/.*<manifest[^>]*package="\([^"]*\)".*/\1/p')
mkdir -p "$out/test-classes/com/android/tools"
cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$out/resources.ap_
android_custom_package=$pkg
PROPS
touch "$out/android-res.stamp"
echo "android-res: $(wc -w <<< "$res_aars") AARs in the resources ($dropped -v30+ folders dropped), ${#pkgs[@]} library R packages"
