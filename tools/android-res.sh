#!/usr/bin/env bash
# Android resource + AAR step, run by Maven (exec-maven-plugin) in generate-sources.
#  - unzips every AAR that Maven resolved (lists written by dependency:build-classpath)
#  - puts their classes.jar (and libs/*.jar) contents into target/classes (compile scope)
#    or target/test-classes (test-only AARs), so kotlinc, javac and surefire all see them;
#    provided-scope AARs give their classes only (no resources, no R class)
#  - rewrites the few aapt2-only resource constructs that Debian's aapt (v1) rejects
#  - runs aapt against Debian's framework-res.apk (API 29): R.java for the app and every
#    library package, and the binary resource package (resources.ap_) that Robolectric loads
#  - writes com/android/tools/test_config.properties for Robolectric
# usage: android-res.sh <basedir> <framework-res.apk> <app package>
set -euo pipefail
shopt -s inherit_errexit   # failures inside $(unpack ...) must stop the build too
B=$1; FW=$2; APP_PKG=$3
T=${4:-$B/target}; A=$T/android
[ -f "$FW" ] || { echo "android-res: no framework table $FW (apt-get install -y aapt android-framework-res)" >&2; exit 1; }
mkdir -p "$A/aars" "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r"

# list files hold ':'-separated .aar paths, in pom order (dependents before their deps)
read_list() { [ -s "$1" ] && tr ':' '\n' < "$1" | grep '\.aar$' || true; }
mapfile -t MAIN < <(read_list "$A/aars-compile.txt")
mapfile -t TEST < <(read_list "$A/aars-test.txt")
mapfile -t PROVIDED < <(read_list "$A/aars-provided.txt")

# aapt2-only resource syntax -> aapt1 (Debian's aapt): <id name=x/>, format= on android: attrs
# inside styleables, <macro> (expanded textually), forward @id/ references in layouts
normalize_res() {
  local r=$1
  # (grep first: sed -i on every translation file of every AAR costs seconds)
  grep -rlZE --include='*.xml' '<id name=|<attr (format="[^"]*" )?name="android:[^"]*" format=|<attr format="[^"]*" name="android:|<dimen name="[^"]*">[-0-9.]+%p?<' "$r" |
    { xargs -0 -r sed -i -E \
    -e 's#<id name="([^"]*)"( */>|>[^<]*</id>)#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
    -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' \
    -e 's#<dimen name="([^"]*)">([-0-9.]+%p?)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g'; } || true
  grep -rlZ --include='*.xml' --exclude-dir='values*' '"@id/' "$r" | xargs -0 -r sed -i 's#"@id/#"@+id/#g' || true
  local macros; macros=$(grep -rhoE '<macro name="[^"]*">[^<]*</macro>' "$r" || true)
  if [ -n "$macros" ]; then
    printf '%s\n' "$macros" | sed -E 's#<macro name="([^"]*)">([^<]*)</macro>#\1\t\2#' |
      awk -F'\t' '{ v=$2; gsub(/[\\&|]/, "\\\\&", v); printf "s|@macro/%s([\"<])|%s\\1|g\n", $1, v }' > "$r.macros.sed"
    for pass in 1 2; do { grep -rlE '@macro/' "$r" || true; } | xargs -r sed -i -E -f "$r.macros.sed"; done
    find "$r" -name '*.xml' -path '*/values*' -print0 | xargs -0 -r sed -i -E '/<macro name=/d'
  fi
}

unpack() {   # $1 = aar, $2 = classes destination; echoes the unpacked dir
  local aar=$1 dest=$2 d
  d=$A/aars/$(basename "$aar" .aar)
  if [ ! -f "$d/.done" ] || [ "$aar" -nt "$d/.done" ]; then
    rm -rf "$d"; mkdir -p "$d"; unzip -qq -o "$aar" -d "$d"
    touch "$d/.done"
  fi
  if [ "$d/.done" -nt "$dest/.aar-$(basename "$d")" ] 2>/dev/null || [ ! -f "$dest/.aar-$(basename "$d")" ]; then
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -qq -o "$j" -d "$dest"
    done
    rm -rf "$dest/META-INF/MANIFEST.MF" "$dest/module-info.class" "$dest/META-INF/versions"
    touch "$dest/.aar-$(basename "$d")"
  fi
  echo "$d"
}

RES=(); PKGS=(); LIBR=(); ASSETS=()
for aar in "${MAIN[@]}"; do
  d=$(unpack "$aar" "$T/classes")
  if [ -d "$d/res" ] && [ ! "$d/.res-done" -nt "$d/.done" ]; then normalize_res "$d/res"; touch "$d/.res-done"; fi
  [ -d "$d/res" ] && RES+=(-S "$d/res")
  [ -d "$d/assets" ] && ASSETS+=("$d/assets")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  if [ -n "$p" ] && [ "$p" != "$APP_PKG" ]; then PKGS+=("$p"); LIBR+=("$d/R.txt"); fi
done
# provided (compile-only) AARs: classes only, no resources, no R class
for aar in "${PROVIDED[@]}"; do unpack "$aar" "$T/classes" > /dev/null; done
for aar in "${TEST[@]}"; do
  printf '%s\n' "${MAIN[@]}" "${PROVIDED[@]}" | grep -qxF "$aar" || unpack "$aar" "$T/test-classes" > /dev/null
done

# merged assets: libraries first, the app's own last (wins)
rm -rf "$A/assets"; mkdir -p "$A/assets"
for a in "${ASSETS[@]}" "$B/src/main/assets"; do [ -d "$a" ] && cp -r "$a/." "$A/assets/"; done

STAMP=$A/aapt.stamp
if [ -f "$STAMP" ] && [ -z "$(find "$B/src/main/res" "$B/src/main/AndroidManifest.xml" "$A/aars-compile.txt" "$B/src/main/assets" -newer "$STAMP" 2>/dev/null | head -1)" ]; then
  echo "android-res: resources up to date"
else
  rm -rf "$T/generated-sources/r" "$A/app-res"; mkdir -p "$T/generated-sources/r"
  cp -r "$B/src/main/res" "$A/app-res"; normalize_res "$A/app-res"
  echo "android-res: aapt package: app res + $(( ${#RES[@]} / 2 )) library res dirs"
  rc=0
  aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M "$B/src/main/AndroidManifest.xml" -S "$A/app-res" "${RES[@]}" \
    -I "$FW" -A "$A/assets" \
    -J "$T/generated-sources/r" --output-text-symbols "$A" \
    -F "$A/resources.ap_" > "$A/aapt.log" 2>&1 || rc=$?
  grep -v '^applyFileOverlay\|ResourceType W\|^$' "$A/aapt.log" || true
  [ $rc = 0 ] || { echo "aapt failed (rc=$rc)" >&2; exit 1; }
  # R classes of the library packages: each AAR's own R.txt symbols, with the final ids from
  # the app's R.txt (what aapt's --extra-packages would do, without 60 copies of the full R)
  declare -A RTXT=()
  for i in "${!PKGS[@]}"; do [ -s "${LIBR[$i]}" ] && RTXT[${PKGS[$i]}]+="${LIBR[$i]} "; done
  for p in "${!RTXT[@]}"; do
    out="$T/generated-sources/r/${p//.//}/R.java"; mkdir -p "$(dirname "$out")"
    # shellcheck disable=SC2086
    awk -v pkg="$p" '
      FNR == NR { v = $0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v); val[$2 " " $3] = v; next }
      (($2 " " $3) in val) && !seen[$2 " " $3]++ {
        t = $2; v = val[$2 " " $3]
        if ($1 == "int[]") { gsub(/[{}]/, "", v); decl = "public static final int[] " $3 " = {" v "};" }
        else decl = "public static final int " $3 " = " v ";"
        if (!(t in body)) order[++n] = t
        body[t] = body[t] "    " decl "\n"
      }
      END {
        print "package " pkg ";\n/** Generated from the AAR R.txt with ids from the app resource table. */"
        print "public final class R {\n  private R() {}"
        for (i = 1; i <= n; i++) printf "  public static final class %s {\n    private %s() {}\n%s  }\n", order[i], order[i], body[order[i]]
        print "}"
      }' "$A/R.txt" ${RTXT[$p]} > "$out"
  done
  touch "$STAMP"
fi

cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$B/src/main/AndroidManifest.xml
android_resource_apk=$A/resources.ap_
android_custom_package=$APP_PKG
EOF
